/*
 * Scroll view that keeps the focused EditText visible above its bottom edge. When attached, it
 * walks its single child's view tree, sets itself as the focus listener of each EditText and
 * records them in tree order. Gaining focus, or any size change while a view is focused, runs
 * scrollToView. That smooth-scrolls by the amount the view's bottom overflows, plus a 10 dp
 * margin, and scrolls further when the view is the last recorded EditText.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollView extends MyScrollView implements View.OnFocusChangeListener {

    /**
     * EditTexts in depth-first layout order; the last entry decides when scrollToView also scrolls
     * to the bottom.
     */
    private List<EditText> editTexts;

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        editTexts = new ArrayList<>();
    }

    /**
     * Rounds to the nearest pixel: at density 2.625, 10 dp gives 26.25 + 0.5 = 26.75, which the
     * cast makes 26.
     */
    private int dpToPx(float dp) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Works only with exactly one child. The distance is the child's height minus its own scrollY
     * minus this view's height, taken as an absolute value; for example a 2000 px child, an 800 px
     * view and scrollY 0 scroll by 1200.
     */
    private void scrollToBottom() {
        if (getChildCount() == 1) {
            View innerChild = getChildAt(0);
            int delta = innerChild.getHeight() - innerChild.getScrollY() - this.getHeight();
            delta = Math.abs(delta);
            scrollBy(delta);
        }
    }

    /**
     * A zero delta starts no smooth scroll.
     */
    private void scrollBy(int deltaY) {
        if (deltaY != 0) {
            smoothScrollBy(0, deltaY);
        }
    }

    /**
     * delta is the gap between the visible bottom and the child's bottom. With a 26 px margin and
     * a visible bottom of 1000: a child bottom of 1030 gives -30 and scrolls 56, a child bottom of
     * 990 gives 10 and scrolls 16, and a gap of 26 or more scrolls nothing. Any exception is
     * swallowed, so focus handling cannot crash.
     */
    private void scrollToView(View child) {
        try {
            Rect visibleRect = new Rect();
            this.getGlobalVisibleRect(visibleRect);
            int[] childLocation = new int[2];
            child.getLocationOnScreen(childLocation);
            int childHeight = child.getMeasuredHeight();
            int childBottomHeight = childLocation[1] + childHeight;
            int delta = visibleRect.bottom - childBottomHeight;
            int bottommargin = dpToPx(10);
            if (delta < 0) {
                scrollBy(Math.abs(delta) + bottommargin);
            } else if (delta < bottommargin) {
                scrollBy(bottommargin - delta);
            }
            if (editTexts.size() > 0 && child == editTexts.get(editTexts.size() - 1)) {
                scrollToBottom();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Recurses into nested groups but never into an EditText's own children.
     * setOnFocusChangeListener replaces any focus listener the EditText already had.
     */
    private void registerEditTexts(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof EditText) {
                EditText editText = (EditText) childView;
                editText.setOnFocusChangeListener(this);
                editTexts.add(editText);
            } else if (childView instanceof ViewGroup) {
                registerEditTexts((ViewGroup) childView);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The single child is cast to ViewGroup, so the content must be a layout, not a bare view.
        if (getChildCount() == 1) {
            View innerChild = getChildAt(0);
            registerEditTexts((ViewGroup) innerChild);
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            scrollToView(view);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // findFocus returns null when nothing inside is focused, and then no scroll happens.
        View view = findFocus();
        if (view != null) {
            scrollToView(view);
        }
    }
}
