/*
 * Listener for a view's slide animation. When the animation ends, it lays the view out at its
 * shifted position. If the start offset is positive, it also swaps in the small share image.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;
import android.view.animation.Animation;

import com.zenvavik.apmanager.R;

class BannerSlideAnimationListener implements Animation.AnimationListener {

    final BannerFragment fragment;
    final View view;
    final float startOffset;
    final float endOffset;

    BannerSlideAnimationListener(BannerFragment fragment, View view, float startOffset, float endOffset) {
        this.fragment = fragment;
        this.view = view;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    // 视图在移动过程中，是不会移动视图的真实位置的，因此当动画结束时，需要把当前视图移动到终点
    @Override
    public void onAnimationEnd(Animation animation) {
        // The new left coordinate is held in right: the current left plus startOffset minus
        // endOffset. For example, left 100, startOffset 30 and endOffset 0 give 130, and left then
        // holds 130 plus the width.
        int right = view.getLeft() + (int) (startOffset - endOffset);
        int top = view.getTop();
        int left = right + view.getWidth();
        int bottom = top + view.getHeight();

        view.clearAnimation();
        view.layout(right, top, left, bottom);

        //起始偏移大于0时，替换掉图片
        if(startOffset > 0) {
            if(fragment.smallBitmap != null) {
                fragment.ivShareActivity.setImageBitmap(fragment.smallBitmap);
            }else{
                fragment.ivShareActivity.setImageResource(R.drawable.icon_activity_small);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
