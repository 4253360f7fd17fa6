/* Stand-in for MPAndroidChart's LineChart (v2.1 API), which Maven Central does not serve: each data
 * set is a line (straight or smoothed) through its entries, x index 0 at the left edge and the last
 * x label at the right edge, with a dot on every entry, its value above it, and cross lines through
 * the highlighted entry. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xFraction(float i, int count) {
        return count > 1 ? i / (count - 1) : 0.5f;
    }

    @Override
    protected void drawValues(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        List<LineDataSet> sets = data.getDataSets();
        for (int d = 0; d < sets.size(); d++) {
            LineDataSet set = sets.get(d);
            List<Entry> entries = set.getYVals();
            int shown = (int) Math.ceil(entries.size() * animator.getPhaseX());
            if (shown == 0) {
                continue;
            }
            float[][] points = new float[shown][];
            Path path = new Path();
            for (int j = 0; j < shown; j++) {
                Entry e = entries.get(j);
                points[j] = toPixel(e.getXIndex(), e.getVal() * animator.getPhaseY());
                if (j == 0) {
                    path.moveTo(points[j][0], points[j][1]);
                } else if (set.isDrawCubicEnabled()) {
                    // Both control points sit at the midpoint x, at the previous and the current
                    // height, so each segment leaves and meets its points level; the library
                    // instead bends cubic lines by the data set's cubic intensity, using the
                    // neighbouring points.
                    float mid = (points[j - 1][0] + points[j][0]) / 2f;
                    path.cubicTo(mid, points[j - 1][1], mid, points[j][1], points[j][0], points[j][1]);
                } else {
                    path.lineTo(points[j][0], points[j][1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            // The line is always 1 dp wide in this stub, whereas the library draws it with the
            // data set's line width, 2.5 dp unless set.
            paint.setStrokeWidth(dp(1f));
            paint.setColor(set.getColor(0));
            canvas.drawPath(path, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int j = 0; j < shown; j++) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(points[j][0], points[j][1], dp(4f), paint);
                paint.setColor(Color.WHITE);
                canvas.drawCircle(points[j][0], points[j][1], dp(2f), paint);
                if (set.isDrawValuesEnabled() && isDrawingValuesAllowed()) {
                    Entry e = entries.get(j);
                    String text = formatValue(set, e, e.getVal(), d);
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(text, points[j][0] - paint.measureText(text) / 2f, points[j][1] - dp(6f), paint);
                }
            }

            if (highlight != null && highlight.getDataSetIndex() == d && set.isDrawHighlightIndicatorsEnabled()) {
                Entry e = getEntry(highlight);
                if (e != null) {
                    float[] p = toPixel(e.getXIndex(), e.getVal() * animator.getPhaseY());
                    paint.setColor(Color.rgb(255, 187, 115));
                    paint.setStrokeWidth(dp(1f));
                    canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                    canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                }
            }
        }
    }
}
