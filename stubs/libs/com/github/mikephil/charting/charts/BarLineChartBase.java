/* Stand-in for MPAndroidChart's BarLineChartBase (v2.1 API), which Maven Central does not serve: a
 * chart with an x axis of labels and two value axes (left, right). It works out the value range,
 * draws the axes with their labels, grid lines and border, and maps (x index, value) to pixels.
 * Zoom and drag are not drawn by this stand-in; their switches are kept. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxVisibleValueCount = 100;
    private boolean drawGridBackground = true;
    private boolean drawBorders;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private float[] leftRange = {0f, 1f};
    private float[] rightRange = {0f, 1f};
    /** Range of the axis the data is drawn against: the left one unless only the right is shown. */
    protected float yMin = 0f;
    protected float yMax = 1f;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        highlightPerDrag = true;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Zooming, dragging and scaling by touch are left out of this stand-in. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        this.borderWidth = width;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDrag = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** HorizontalBarChart lays the x labels along the left side and the values to the right. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Where along the x axis (0..1) the entries of x index i sit: the middle of slot i. */
    protected float xFraction(float i, int count) {
        return (i + 0.5f) / count;
    }

    protected int getXCount() {
        return Math.max(1, data.getXVals().size());
    }

    protected boolean isDrawingValuesAllowed() {
        return data.getEntryCount() < maxVisibleValueCount;
    }

    /** Pixel point of a value at an x index. */
    protected float[] toPixel(float xIndex, float value) {
        RectF r = viewPortHandler.getContentRect();
        float f = xFraction(xIndex, getXCount());
        float v = (value - yMin) / (yMax - yMin);
        if (isHorizontal()) {
            return new float[]{r.left + v * r.width(), r.bottom - f * r.height()};
        }
        return new float[]{r.left + f * r.width(), r.bottom - v * r.height()};
    }

    private void prepareAxisPaint(com.github.mikephil.charting.components.AxisBase axis) {
        axisPaint.setTextSize(dp(axis.getTextSize()));
        axisPaint.setColor(axis.getTextColor());
    }

    private float widestLabel(YAxis axis, float[] range) {
        prepareAxisPaint(axis);
        float widest = 0f;
        for (float v : axis.labels(range[0], range[1])) {
            widest = Math.max(widest, axisPaint.measureText(axis.getFormattedLabel(v)));
        }
        return widest;
    }

    @Override
    protected void calculateOffsets(float[] offsets) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (DataSet<?> set : data.getDataSets()) {
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
            }
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        leftRange = axisLeft.range(min, max);
        rightRange = axisRight.range(min, max);
        // All data sets share this one range, whereas the library draws each set against the axis
        // it depends on, the left by default, even when that axis is hidden.
        float[] range = axisLeft.isEnabled() || !axisRight.isEnabled() ? leftRange : rightRange;
        yMin = range[0];
        yMax = range[1];

        float gap = dp(5f);
        boolean horizontal = isHorizontal();
        if (axisLeft.isEnabled()) {
            offsets[horizontal ? 1 : 0] += horizontal ? dp(axisLeft.getTextSize()) + gap : widestLabel(axisLeft, leftRange) + gap;
        }
        if (axisRight.isEnabled()) {
            offsets[horizontal ? 3 : 2] += horizontal ? dp(axisRight.getTextSize()) + gap : widestLabel(axisRight, rightRange) + gap;
        }
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float size;
            if (horizontal) {
                prepareAxisPaint(xAxis);
                size = 0f;
                for (String label : data.getXVals()) {
                    size = Math.max(size, axisPaint.measureText(label));
                }
            } else {
                size = dp(xAxis.getTextSize());
            }
            offsets[horizontal ? (bottom ? 0 : 2) : (bottom ? 3 : 1)] += size + gap;
        }
    }

    @Override
    protected void drawData(Canvas canvas) {
        RectF r = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r, linePaint);
            linePaint.setStyle(Paint.Style.STROKE);
        }
        drawYAxis(canvas, axisLeft, leftRange, true);
        drawYAxis(canvas, axisRight, rightRange, false);
        drawXAxis(canvas);
        if (drawBorders) {
            linePaint.setColor(borderColor);
            linePaint.setStrokeWidth(dp(borderWidth));
            canvas.drawRect(r, linePaint);
        }
        drawValues(canvas);
    }

    /** Draws the entries, their values and the highlight. */
    protected abstract void drawValues(Canvas canvas);

    private void drawYAxis(Canvas canvas, YAxis axis, float[] range, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF r = viewPortHandler.getContentRect();
        boolean horizontal = isHorizontal();
        prepareAxisPaint(axis);
        axisPaint.setTextAlign(horizontal ? Paint.Align.CENTER : (left ? Paint.Align.RIGHT : Paint.Align.LEFT));
        linePaint.setColor(Color.GRAY);
        float gap = dp(5f);
        for (float v : axis.labels(range[0], range[1])) {
            float f = (v - range[0]) / (range[1] - range[0]);
            String label = axis.getFormattedLabel(v);
            if (horizontal) {
                float x = r.left + f * r.width();
                canvas.drawText(label, x, left ? r.top - gap : r.bottom + gap + axisPaint.getTextSize(), axisPaint);
                if (axis.isDrawGridLinesEnabled()) {
                    linePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                    canvas.drawLine(x, r.top, x, r.bottom, linePaint);
                }
            } else {
                float y = r.bottom - f * r.height();
                canvas.drawText(label, left ? r.left - gap : r.right + gap, y + axisPaint.getTextSize() / 3f, axisPaint);
                if (axis.isDrawGridLinesEnabled()) {
                    linePaint.setStrokeWidth(dp(axis.getGridLineWidth()));
                    canvas.drawLine(r.left, y, r.right, y, linePaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(1f));
            if (horizontal) {
                float y = left ? r.top : r.bottom;
                canvas.drawLine(r.left, y, r.right, y, linePaint);
            } else {
                float x = left ? r.left : r.right;
                canvas.drawLine(x, r.top, x, r.bottom, linePaint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        RectF r = viewPortHandler.getContentRect();
        boolean horizontal = isHorizontal();
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        List<String> labels = data.getXVals();
        int count = getXCount();
        prepareAxisPaint(xAxis);
        float gap = dp(5f);

        // Labels are skipped in even steps so that each keeps spaceBetweenLabels characters free.
        int step = 1;
        if (!horizontal) {
            float widest = 0f;
            for (String label : labels) {
                widest = Math.max(widest, axisPaint.measureText(label));
            }
            float need = widest + xAxis.getSpaceBetweenLabels() * axisPaint.measureText("h");
            step = Math.max(1, (int) Math.ceil(need * count / Math.max(1f, r.width())));
        } else {
            step = Math.max(1, (int) Math.ceil(axisPaint.getTextSize() * 1.2f * count / Math.max(1f, r.height())));
        }
        axisPaint.setTextAlign(horizontal ? (bottom ? Paint.Align.RIGHT : Paint.Align.LEFT) : Paint.Align.CENTER);
        linePaint.setColor(Color.GRAY);
        for (int i = 0; i < labels.size(); i += step) {
            float f = xFraction(i, count);
            String label = labels.get(i);
            if (horizontal) {
                float y = r.bottom - f * r.height();
                canvas.drawText(label, bottom ? r.left - gap : r.right + gap, y + axisPaint.getTextSize() / 3f, axisPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    linePaint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                    canvas.drawLine(r.left, y, r.right, y, linePaint);
                }
            } else {
                float x = r.left + f * r.width();
                canvas.drawText(label, x, bottom ? r.bottom + gap + axisPaint.getTextSize() : r.top - gap, axisPaint);
                if (xAxis.isDrawGridLinesEnabled()) {
                    linePaint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
                    canvas.drawLine(x, r.top, x, r.bottom, linePaint);
                }
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            linePaint.setStrokeWidth(dp(1f));
            if (horizontal) {
                float x = bottom ? r.left : r.right;
                canvas.drawLine(x, r.top, x, r.bottom, linePaint);
            } else {
                float y = bottom ? r.bottom : r.top;
                canvas.drawLine(r.left, y, r.right, y, linePaint);
            }
        }
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight h) {
        return toPixel(e.getXIndex(), e.getVal() * animator.getPhaseY());
    }

    /** The entry whose x position is nearest the touch, inside the drawing area. */
    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        RectF r = viewPortHandler.getContentRect();
        if (!r.contains(x, y)) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<?> sets = data.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            for (Entry e : ((DataSet<?>) sets.get(d)).getYVals()) {
                float[] p = toPixel(e.getXIndex(), e.getVal());
                float distance = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getXIndex(), d);
                }
            }
        }
        return best;
    }
}
