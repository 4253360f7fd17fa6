/*
 * A PtrFrameLayout whose touch dispatch first asks an optional OnInterceptTouchListener, which can
 * consume any event outright. It then routes moves that travel more sideways than up or down to
 * dispatchTouchEventSupper. All other events keep the base class's dispatch.
 */
package com.zenvavik.apmanager.xrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyPtrFrameLayout extends PtrFrameLayout {

    private OnInterceptTouchListener interceptListener;

    public MyPtrFrameLayout(Context context) {
        this(context, null);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With pull-to-refresh off, the base class starts a refresh on release rather than during
        // the pull.
        setPullToRefresh(false);
    }

    /**
     * Position of the previous event, updated on each move, so every comparison measures the step
     * since the last event.
     */
    private float lastX, lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        boolean interceptd = false;
        if (interceptListener != null) {
            interceptd = interceptListener.onInterceptTouchEvent(e);
        }

        if (interceptd) return true;

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = e.getX();
                float currentY = e.getY();
                // Example: a move from (100, 100) to (110, 104) gives diffX 10, which exceeds
                // diffY 4, so the move is routed away.
                float diffX = Math.abs(currentX - lastX);
                float diffY = Math.abs(currentY - lastY);
                lastX = currentX;
                lastY = currentY;

                // Moves that are more horizontal than vertical go to dispatchTouchEventSupper() instead of the base
                // class.
                if (diffX > diffY) return dispatchTouchEventSupper(e);
                break;
        }
        return super.dispatchTouchEvent(e);
    }

    public void setOnInterceptDispatchTouchEventListener(OnInterceptTouchListener listener) {
        this.interceptListener = listener;
    }
}
