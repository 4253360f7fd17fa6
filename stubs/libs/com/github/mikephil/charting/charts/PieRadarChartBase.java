/* Stand-in for MPAndroidChart's PieRadarChartBase (v2.1 API), which Maven Central does not serve: a
 * round chart drawn from a start angle. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {

    /** Start angle in degrees, clockwise from 3 o'clock. */
    protected float rotationAngle = 270f;

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    /** Turning the chart by a drag is left out: the app's only call turns it off. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected void calculateOffsets(float[] offsets) {
    }

    /** Angle (degrees, clockwise from 3 o'clock) of a point around the centre of the drawing area. */
    protected float angleOf(float x, float y) {
        RectF r = viewPortHandler.getContentRect();
        double angle = Math.toDegrees(Math.atan2(y - r.centerY(), x - r.centerX()));
        return (float) ((angle + 360) % 360);
    }
}
