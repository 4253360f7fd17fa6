/*
 * Draws a grey full ring with an orange arc over it and the number in the centre; each setter
 * calls invalidate, so a change shows on the next frame.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenvavik.apmanager.util.DensityUtil;

/**
 * A ring whose arc shows progress of max, with the value in its middle; a formatter turns the value
 * into the number shown (the raw value without one).
 */
public class MyDonutProgress extends View {

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Defaults to 100, so setProgress alone gives a percentage.
     */
    private int max = 100;
    private int progress;
    /**
     * Optional; when null, onDraw prints the raw progress.
     */
    private ValueMapper formatter;

    public MyDonutProgress(Context context) {
        this(context, null);
    }

    public MyDonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        // Ring width and text size are converted from dp and sp, so they scale with screen
        // density.
        ringPaint.setStrokeWidth(DensityUtil.dp2px(8));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtil.sp2px(36));
        textPaint.setColor(Color.parseColor("#FF9800"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setValueFormater(ValueMapper formatter) {
        this.formatter = formatter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is centred on the oval, so inset by half its width the ring stays inside the
        // view.
        float inset = ringPaint.getStrokeWidth() / 2;
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        ringPaint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        ringPaint.setColor(Color.parseColor("#FF9800"));
        // Starts at -90 degrees, the top, and runs clockwise: 25 of 100 sweeps 90 degrees; a max
        // of 0 or less draws no arc.
        canvas.drawArc(oval, -90, max > 0 ? 360f * progress / max : 0, false, ringPaint);
        String text = String.valueOf(formatter == null ? progress : formatter.map(progress));
        // ascent is negative, so subtracting half of ascent plus descent centres the text
        // vertically on the view's middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
