/*
 * Full-size container of a BottomSheetDialog that positions its first child, the sheet content, at
 * a vertical offset. On the first layout the content is placed below the visible area. When the
 * dialog sets needsLayout, onLayout starts a SlideAnimation, which calls setTopOffset on each
 * frame to move the content until its bottom meets the container's bottom. Touches that no child
 * consumes go either to the outside-tap logic in onTouchEvent or to the dialog's gesture detector.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 承载 View
 */
class SheetLayout extends FrameLayout {
    final BottomSheetDialog sheet;
    private boolean dragging = false;
    /**
     * -1 means no offset yet; onLayout replaces it with the container height.
     */
    private int topOffset = -1;

    public SheetLayout(BottomSheetDialog sheet, Context context) {
        super(context);
        this.sheet = sheet;
    }

    private boolean isTouchInside(float x, float y) {
        // Returns true when y lies above the content's top or below its bottom, that is, outside
        // the content.
        return y < topOffset || (getChildAt(0) != null && y > (topOffset + getChildAt(0).getMeasuredHeight()));
    }

    public void setTopOffset(int value) {
        topOffset = value;
        View content = getChildAt(0);
        if (content != null) {
            // Moves the child by the difference without a new layout pass; for example, a top of
            // 1920 and a value of 1500 shift it up by 420.
            content.offsetTopAndBottom(topOffset - content.getTop());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 如果 ContentView 没有消费 Touch 事件,则由 Dialog 本身处理
        if (!super.dispatchTouchEvent(ev)) {
            if (sheet.gestureDetector != null) {
                sheet.gestureDetector.onTouchEvent(ev);
            }
        }
        // Always reporting the event as handled keeps the whole gesture in this layout, including
        // the parts that fall outside the content.
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View content = getChildAt(0);
        if (content != null) {
            // 设置 ContentView 的在 Y 轴方向的起始位置
            //偏移值的初始值初始为-1，如果手动调过setTopOffset，则会新设置topOffset的值
            //否则就会直接放ancestor的底部
            // 使用一个变量 topOffset 保存偏移值
            if (topOffset < 0) {
                // Setting the offset to the container height puts the content just past the bottom
                // edge, so the opening slide starts off-screen.
                topOffset = bottom - top;
            }

            // 将 ContentView 布局到该指定位置
            int contentTop = topOffset;
            // The bottom is never above the container's bottom, so content shorter than the space
            // left under its top still reaches the bottom edge.
            int contentBottom = Math.max(bottom - top, contentTop + content.getMeasuredHeight());
            content.layout(0, contentTop, content.getMeasuredWidth(), contentBottom);

            if (sheet.needsLayout) {
                sheet.needsLayout = false;

                // 如果 Dismiss 动画已经创建,则先取消动画
                if (sheet.dismissAnimation != null) {
                    sheet.dismissAnimation.cancel();
                    sheet.dismissAnimation = null;
                }

                if (sheet.contentView != null) {
                    // 计算 contentView 初始布局位置 和目的布局位置,创建位移动画
                    int from = topOffset < 0 ? getHeight() : content.getTop();
                    // The target top aligns the content's bottom with the container's bottom; with
                    // a 1920px container and 600px content, the slide goes from 1920 up to 1320.
                    int to = getMeasuredHeight() - sheet.contentView.getMeasuredHeight();

                    // 如果起始位置和目的位置不相同,代表需要进行位移动画
                    if (from != to) {
                        // The open slide is stored in dismissAnimation, so this one slot holds
                        // whichever animation is running, and the cancel step above can find it.
                        sheet.dismissAnimation = new SlideAnimation(sheet, from, to);
                        sheet.dismissAnimation.setDuration(sheet.dimAmount);
                        sheet.dismissAnimation.setInterpolator(sheet.openInterpolator);
                        sheet.dismissAnimation.setAnimationListener(new ResetEndListener(this));
                        sheet.contentView.startAnimation(sheet.dismissAnimation);
                    }
                }
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // 调整子 View 的Width, Height 大小
        View content = getChildAt(0);
        if (content != null) {
            // MATCH_PARENT fills the height exactly, WRAP_CONTENT lets the content choose up to
            // the full height, and any other value is an exact height capped at the container's
            // height; 800 in a 1920px container gives 800.
            switch (sheet.peekHeight) {
                case ViewGroup.LayoutParams.MATCH_PARENT:
                    content.measure(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    );
                    break;
                case ViewGroup.LayoutParams.WRAP_CONTENT:
                    content.measure(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
                    );
                    break;
                default:
                    content.measure(
                            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(Math.min(sheet.peekHeight, height), MeasureSpec.EXACTLY)
                    );
                    break;
            }
        }

        // The container always takes the full size it was offered, whatever the content measured.
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!super.onTouchEvent(ev)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (isTouchInside(ev.getX(), ev.getY())) {
                        // A press outside the content starts a possible outside tap, and claiming
                        // the down event brings in the later events of the gesture.
                        dragging = true;
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (dragging) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // 按下和抬起都在 ContentView 之外时才视为点击外部
                    if (dragging && isTouchInside(ev.getX(), ev.getY())) {
                        dragging = false;
                        // Dismissal needs both the cancelable and canceledOnTouchOutside flags;
                        // the event is consumed either way.
                        if (sheet.cancelable && sheet.canceledOnTouchOutside) {
                            sheet.dismiss();
                        }
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture must not end in an outside-tap dismissal.
                    dragging = false;
                    break;
            }
        }
        return false;
    }

}
