/* Stand-in for MPAndroidChart's PieChart (v2.1 API), which Maven Central does not serve: one slice
 * per entry, sized by its share of the total, with an optional hole and translucent ring in the
 * middle, the value (or its percent) and the x label on each slice, and the highlighted slice
 * moved out by the data set's selection shift. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public class PieChart extends PieRadarChartBase<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean holeColorTransparent;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean drawSliceText = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        this.holeColorTransparent = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        this.transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }

    /** Percent of the pie radius. */
    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    /** Percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadius = percent;
    }

    /** No caller sets a centre text, so there is nothing this switch shows. */
    public void setDrawCenterText(boolean enabled) {
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawSliceText = enabled;
    }

    private PieDataSet getDataSet() {
        return data.getDataSets().get(0);
    }

    private float getTotal() {
        float total = 0f;
        for (Entry e : getDataSet().getYVals()) {
            total += Math.abs(e.getVal());
        }
        return total;
    }

    private float getRadius() {
        RectF r = viewPortHandler.getContentRect();
        return Math.max(0f, Math.min(r.width(), r.height()) / 2f - dp(getDataSet().getSelectionShift()));
    }

    /** Sweep of each slice in degrees, as far as the animation has got. */
    private float[] getSweeps() {
        List<Entry> entries = getDataSet().getYVals();
        float total = getTotal();
        float[] sweeps = new float[entries.size()];
        for (int j = 0; j < sweeps.length && total > 0; j++) {
            sweeps[j] = Math.abs(entries.get(j).getVal()) / total * 360f * animator.getPhaseX() * animator.getPhaseY();
        }
        return sweeps;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        List<Entry> entries = getDataSet().getYVals();
        for (int j = 0; j < entries.size(); j++) {
            int x = entries.get(j).getXIndex();
            labels.add(x < data.getXVals().size() ? data.getXVals().get(x) : "");
            colors.add(getDataSet().getColor(j));
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = getDataSet();
        List<Entry> entries = set.getYVals();
        RectF content = viewPortHandler.getContentRect();
        float cx = content.centerX();
        float cy = content.centerY();
        float radius = getRadius();
        float inner = drawHole ? radius * holeRadius / 100f : 0f;
        float total = getTotal();
        float[] sweeps = getSweeps();

        paint.setStyle(Paint.Style.FILL);
        float angle = rotationAngle;
        for (int j = 0; j < sweeps.length; j++) {
            float sweep = sweeps[j] > set.getSliceSpace() ? sweeps[j] - set.getSliceSpace() : sweeps[j];
            float mid = (float) Math.toRadians(angle + sweeps[j] / 2f);
            float dx = 0f;
            float dy = 0f;
            // The highlighted slice is moved out along its middle angle by the selection shift,
            // whereas the library keeps the slice in place and draws it with its outer radius
            // enlarged by that shift.
            if (highlight != null && highlight.getXIndex() == entries.get(j).getXIndex()) {
                dx = (float) Math.cos(mid) * dp(set.getSelectionShift());
                dy = (float) Math.sin(mid) * dp(set.getSelectionShift());
            }
            Path path = new Path();
            path.arcTo(new RectF(cx + dx - radius, cy + dy - radius, cx + dx + radius, cy + dy + radius), angle, sweep);
            if (inner > 0f) {
                path.arcTo(new RectF(cx + dx - inner, cy + dy - inner, cx + dx + inner, cy + dy + inner), angle + sweep, -sweep);
            } else {
                path.lineTo(cx + dx, cy + dy);
            }
            path.close();
            paint.setColor(set.getColor(j));
            canvas.drawPath(path, paint);
            angle += sweeps[j];
        }

        if (drawHole) {
            float ring = radius * transparentCircleRadius / 100f;
            if (ring > inner) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ring - inner);
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(cx, cy, (ring + inner) / 2f, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            if (!holeColorTransparent) {
                paint.setColor(holeColor);
                canvas.drawCircle(cx, cy, inner, paint);
            }
        }

        paint.setTextSize(dp(set.getValueTextSize()));
        angle = rotationAngle;
        float textRadius = drawHole ? (radius + inner) / 2f : radius * 0.7f;
        for (int j = 0; j < sweeps.length; j++) {
            Entry e = entries.get(j);
            double mid = Math.toRadians(angle + sweeps[j] / 2f);
            float x = cx + (float) Math.cos(mid) * textRadius;
            float y = cy + (float) Math.sin(mid) * textRadius;
            paint.setColor(set.getValueTextColor());
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues && total > 0 ? Math.abs(e.getVal()) / total * 100f : e.getVal();
                String text = formatValue(set, e, value, 0);
                canvas.drawText(text, x - paint.measureText(text) / 2f, y, paint);
            }
            if (drawSliceText && e.getXIndex() < data.getXVals().size()) {
                String label = data.getXVals().get(e.getXIndex());
                canvas.drawText(label, x - paint.measureText(label) / 2f, y + paint.getTextSize(), paint);
            }
            angle += sweeps[j];
        }
    }

    /** Middle of the entry's slice, three quarters of the way out. */
    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        RectF content = viewPortHandler.getContentRect();
        float[] sweeps = getSweeps();
        int index = Math.max(0, getDataSet().getYVals().indexOf(e));
        float angle = rotationAngle + sweeps[index] / 2f;
        for (int j = 0; j < index; j++) {
            angle += sweeps[j];
        }
        double mid = Math.toRadians(angle);
        float r = getRadius() * 0.75f;
        return new float[]{content.centerX() + (float) Math.cos(mid) * r, content.centerY() + (float) Math.sin(mid) * r};
    }

    /** The slice under the touch point. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF content = viewPortHandler.getContentRect();
        float distance = (float) Math.hypot(x - content.centerX(), y - content.centerY());
        if (distance > getRadius()) {
            return null;
        }
        float angle = ((angleOf(x, y) - rotationAngle) % 360 + 360) % 360;
        float[] sweeps = getSweeps();
        float start = 0f;
        for (int j = 0; j < sweeps.length; j++) {
            if (angle >= start && angle < start + sweeps[j]) {
                return new Highlight(getDataSet().getYVals().get(j).getXIndex(), 0);
            }
            start += sweeps[j];
        }
        return null;
    }
}
