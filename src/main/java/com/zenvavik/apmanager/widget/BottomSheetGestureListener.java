/*
 * Gesture callbacks for BottomSheetDialog in which only fling acts; every other callback returns
 * false or does nothing.
 */
package com.zenvavik.apmanager.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

/*package*/ class BottomSheetGestureListener implements GestureDetector.OnGestureListener {
    final BottomSheetDialog dialog;

    BottomSheetGestureListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Positive velocityY is a downward fling, since screen y grows downward. Only speeds above
        // the dialog's minFlingVelocity dismiss it and consume the event; upward or slow flings
        // pass through.
        if (velocityY > dialog.minFlingVelocity) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
