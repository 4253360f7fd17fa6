/*
 * When the dismiss animation ends, this listener clears the dialog's animation slot and posts its
 * dismissRunnable to the dialog's handler. Posting means the dismissal runs in a later
 * message-loop pass, not inside the animation callback.
 */
package com.zenvavik.apmanager.widget;

import android.view.animation.Animation;

/**
 * Dismiss 动画结束监听器
 */
class SheetEndListener implements Animation.AnimationListener {

    final BottomSheetDialog sheet;

    SheetEndListener(BottomSheetDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        sheet.dismissAnimation = null;
        sheet.handler.post(sheet.dismissRunnable);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
