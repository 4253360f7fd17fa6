/* Stand-in for MPAndroidChart's BarChart (v2.1 API), which Maven Central does not serve: one bar per
 * entry in the slot of its x index (the data sets of one slot side by side), an optional grey
 * shadow over the full height, values above or inside the bar end, and a darker highlighted bar. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawValueAboveBar = true;
    private boolean drawBarShadow;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    /** Rectangle of a bar from value `from` to value `to`, moved `offset` px across its slot. */
    private RectF bar(int xIndex, float offset, float half, float from, float to) {
        float[] a = toPixel(xIndex, from);
        float[] b = toPixel(xIndex, to);
        if (isHorizontal()) {
            return new RectF(Math.min(a[0], b[0]), a[1] - offset - half, Math.max(a[0], b[0]), a[1] - offset + half);
        }
        return new RectF(a[0] + offset - half, Math.min(a[1], b[1]), a[0] + offset + half, Math.max(a[1], b[1]));
    }

    @Override
    protected void drawValues(Canvas canvas) {
        RectF content = viewPortHandler.getContentRect();
        List<BarDataSet> sets = data.getDataSets();
        float slot = (isHorizontal() ? content.height() : content.width()) / getXCount();
        float width = slot * 0.8f / Math.max(1, sets.size());
        float base = Math.max(yMin, Math.min(0f, yMax));
        float gap = dp(4f);
        for (int d = 0; d < sets.size(); d++) {
            BarDataSet set = sets.get(d);
            List<BarEntry> entries = set.getYVals();
            int shown = (int) Math.ceil(entries.size() * animator.getPhaseX());
            float offset = -slot * 0.4f + width * (d + 0.5f);
            valuePaint.setTextSize(dp(set.getValueTextSize()));
            valuePaint.setColor(set.getValueTextColor());
            for (int j = 0; j < shown; j++) {
                BarEntry e = entries.get(j);
                if (drawBarShadow) {
                    // The shadow is always this grey; the library takes the data set's bar shadow
                    // colour, which defaults to the same grey.
                    barPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(bar(e.getXIndex(), offset, width / 2f, yMin, yMax), barPaint);
                }
                float value = e.getVal();
                RectF rect = bar(e.getXIndex(), offset, width / 2f, base, value * animator.getPhaseY());
                barPaint.setColor(set.getColor(j));
                canvas.drawRect(rect, barPaint);
                if (highlight != null && highlight.getDataSetIndex() == d && highlight.getXIndex() == e.getXIndex()) {
                    barPaint.setColor(Color.argb(120, 0, 0, 0));
                    canvas.drawRect(rect, barPaint);
                }
                if (!set.isDrawValuesEnabled() || !isDrawingValuesAllowed()) {
                    continue;
                }
                String text = formatValue(set, e, value, d);
                float textWidth = valuePaint.measureText(text);
                boolean outward = drawValueAboveBar == (value >= 0);
                if (isHorizontal()) {
                    float x = outward ? rect.right + gap : rect.right - gap - textWidth;
                    if (value < 0) {
                        x = outward ? rect.left - gap - textWidth : rect.left + gap;
                    }
                    canvas.drawText(text, x, rect.centerY() + valuePaint.getTextSize() / 3f, valuePaint);
                } else {
                    float y = outward ? rect.top - gap : rect.top + gap + valuePaint.getTextSize();
                    if (value < 0) {
                        y = outward ? rect.bottom + gap + valuePaint.getTextSize() : rect.bottom - gap;
                    }
                    canvas.drawText(text, rect.centerX() - textWidth / 2f, y, valuePaint);
                }
            }
        }
    }
}
