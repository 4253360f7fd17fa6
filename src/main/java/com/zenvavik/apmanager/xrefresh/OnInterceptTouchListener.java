/*
 * Returning true makes MyPtrFrameLayout consume the event with no further dispatch.
 */
package com.zenvavik.apmanager.xrefresh;

import android.view.MotionEvent;

public interface OnInterceptTouchListener {
    boolean onInterceptTouchEvent(MotionEvent e);
}
