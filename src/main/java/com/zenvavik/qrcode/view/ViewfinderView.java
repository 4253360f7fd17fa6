/*
 * Paints an aiming overlay on the camera preview: a translucent mask around a centred square, a 2
 * px white border and, while animating, a blue line stepping down the square. The square is
 * recomputed from the view size on every draw. The drawing and animating flags, set by the public
 * methods, decide what onDraw paints. The animation keeps going by having each draw request
 * another redraw of the square.
 */
package com.zenvavik.qrcode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Drawn over the camera preview: darkens all but a centred square to aim the code into, and moves
 * a scan line down the square while scanning.
 */
public final class ViewfinderView extends View {

    /**
     * A 20 ms delay with a 6 px step moves the line about 300 px a second.
     */
    private static final long ANIMATION_DELAY = 20L;
    /**
     * ARGB colour with alpha 0x60 over black, so the preview stays visible through the mask.
     */
    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;
    private static final int SCAN_LINE_COLOR = 0xFF1E88E5;
    private static final int SCAN_LINE_STEP = 6;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect frame = new Rect();
    private boolean drawing = true;
    /**
     * Only startDrawing sets it back to true; stopScanAnimation clears it without hiding the
     * square.
     */
    private boolean animating = true;
    /** Distance of the scan line from the top of the square. */
    private int scanLine;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the square and the scan line again. */
    public void startDrawing() {
        drawing = true;
        animating = true;
        invalidate();
    }

    /** Clears the view: nothing is drawn over the preview. */
    public void stopDrawing() {
        drawing = false;
        invalidate();
    }

    /** Keeps the square and stops the scan line. */
    public void stopScanAnimation() {
        animating = false;
        invalidate();
    }

    public void showViewfinder() {
        startDrawing();
    }

    public void reset() {
        stopDrawing();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!drawing) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Five eighths of the shorter side. For example, a 1080x1920 view gives side 675, left 202
        // and top 622.
        int side = Math.min(width, height) * 5 / 8;
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        frame.set(left, top, left + side, top + side);

        paint.setColor(MASK_COLOR);
        // Four bands cover everything outside the square: full-width strips above and below, and
        // side strips at the square's height, so no pixel is darkened twice.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);

        paint.setColor(FRAME_COLOR);
        // The border is 2 px thick and sits inside the square's edges; the scan line is inset by
        // the same 2 px.
        canvas.drawRect(frame.left, frame.top, frame.right, frame.top + 2, paint);
        canvas.drawRect(frame.left, frame.top, frame.left + 2, frame.bottom, paint);
        canvas.drawRect(frame.right - 2, frame.top, frame.right, frame.bottom, paint);
        canvas.drawRect(frame.left, frame.bottom - 2, frame.right, frame.bottom, paint);

        // side > 0 keeps the modulo below from dividing by zero on a zero-size view.
        if (animating && side > 0) {
            paint.setColor(SCAN_LINE_COLOR);
            int y = frame.top + scanLine;
            canvas.drawRect(frame.left + 2, y, frame.right - 2, y + 2, paint);
            // Wraps back near the top. With side 675, the line goes 0, 6, … 672, then 3.
            scanLine = (scanLine + SCAN_LINE_STEP) % side;
            // Only the square is redrawn. The loop ends once animating or drawing is false,
            // because onDraw then posts nothing more.
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }
}
