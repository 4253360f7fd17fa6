/* Stand-in for MPAndroidChart's PieRadarChartBase (v2.1 API), which Maven Central does not serve: a
 * round chart drawn from a start angle that a drag around the centre turns while rotation is
 * enabled. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.ChartData;

public abstract class PieRadarChartBase<T extends ChartData<?>> extends Chart<T> {

    /** Start angle in degrees, clockwise from 3 o'clock. */
    protected float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private float touchStartAngle;

    public PieRadarChartBase(Context context) {
        this(context, null);
    }

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        this.rotationEnabled = enabled;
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

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (rotationEnabled && touchEnabled && data != null) {
            float angle = angleOf(event.getX(), event.getY());
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                touchStartAngle = angle - rotationAngle;
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                rotationAngle = ((angle - touchStartAngle) % 360 + 360) % 360;
                invalidate();
            }
        }
        return super.onTouchEvent(event);
    }
}
