/* Stand-in for AndroidSwipeLayout's SwipeLayout (1.2.0 API), which Maven Central does not serve: a
 * FrameLayout whose last child (the surface) can be dragged to the left to show the child before it
 * (the bottom view, kept at the right edge behind the surface). It is open when the whole bottom
 * view shows and closed when the surface is back in place; the listeners hear each step. With
 * click-to-close, a tap on an open surface closes it. */
package com.daimajia.swipe;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SwipeLayout extends FrameLayout {

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    private final List<SwipeListener> listeners = new ArrayList<>();
    private final ViewDragHelper dragHelper;
    private boolean clickToClose;
    /** How far (px, zero or negative) the surface is moved from its place. */
    private int surfaceOffset;
    private Status status = Status.Close;
    private float downX;
    private float downY;
    /** Moves the surface on, frame by frame, while it slides into place. */
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SwipeLayout.this, this);
            }
        }
    };

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == getSurfaceView() && getBottomView() != null;
            }

            @Override
            public void onViewCaptured(View capturedChild, int activePointerId) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return getDragDistance();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The surface moves only leftwards, up to the bottom view's width; the library can
                // also drag toward the left, top or bottom edge.
                return Math.max(getPaddingLeft() - getDragDistance(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                moved(left - getPaddingLeft());
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                for (SwipeListener listener : new ArrayList<>(listeners)) {
                    listener.onHandRelease(SwipeLayout.this, xvel, yvel);
                }
                boolean open = xvel < 0 || (xvel == 0 && surfaceOffset < -getDragDistance() / 2);
                if (dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? getDragDistance() : 0), releasedChild.getTop())) {
                    ViewCompat.postOnAnimation(SwipeLayout.this, settle);
                }
            }
        });
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    public void setClickToClose(boolean clickToClose) {
        this.clickToClose = clickToClose;
    }

    /** The last child. */
    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public Status getOpenStatus() {
        return status;
    }

    public void open(boolean smooth) {
        slideTo(-getDragDistance(), smooth);
    }

    public void close(boolean smooth) {
        slideTo(0, smooth);
    }

    public void close() {
        close(true);
    }

    private void slideTo(int offset, boolean smooth) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        if (smooth && ViewCompat.isLaidOut(this)) {
            if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + offset, surface.getTop())) {
                ViewCompat.postOnAnimation(this, settle);
            }
        } else {
            dragHelper.abort();
            surface.offsetLeftAndRight(offset - surfaceOffset);
            moved(offset);
        }
    }

    /** Records the new offset and tells the listeners, including any change of status. */
    private void moved(int offset) {
        surfaceOffset = offset;
        Status before = status;
        int distance = getDragDistance();
        status = offset == 0 ? Status.Close : (distance > 0 && offset <= -distance ? Status.Open : Status.Middle);
        List<SwipeListener> copy = new ArrayList<>(listeners);
        for (SwipeListener listener : copy) {
            listener.onUpdate(this, offset, 0);
        }
        if (before == status) {
            return;
        }
        for (SwipeListener listener : copy) {
            if (before == Status.Close) {
                listener.onStartOpen(this);
            } else if (before == Status.Open) {
                listener.onStartClose(this);
            }
            if (status == Status.Open) {
                listener.onOpen(this);
            } else if (status == Status.Close) {
                listener.onClose(this);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int width = getWidth() - getPaddingRight();
            // The bottom view stays fixed here, whereas in the library's default pull-out mode it
            // slides in alongside the surface.
            bottomView.layout(width - bottomView.getMeasuredWidth(), bottomView.getTop(), width, bottomView.getBottom());
        }
        View surface = getSurfaceView();
        if (surface != null) {
            surface.offsetLeftAndRight(surfaceOffset);
        }
    }

    private boolean isOnSurface(MotionEvent event) {
        View surface = getSurfaceView();
        return surface != null && event.getX() >= surface.getLeft() && event.getX() < surface.getRight()
                && event.getY() >= surface.getTop() && event.getY() < surface.getBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            // An open surface takes no clicks while click-to-close is on: the tap closes it instead.
            if (clickToClose && status != Status.Close && isOnSurface(event)) {
                return true;
            }
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && clickToClose && status != Status.Close
                && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
            close();
        }
        return true;
    }
}
