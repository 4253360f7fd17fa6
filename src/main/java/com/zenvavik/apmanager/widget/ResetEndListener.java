/*
 * When the opening slide that SheetLayout.onLayout starts comes to an end, this listener empties
 * the dialog's dismissAnimation slot, so a later layout pass finds nothing to cancel.
 */
package com.zenvavik.apmanager.widget;

import android.view.animation.Animation;

/**
 * ContentView 动画结束监听器
 */
class ResetEndListener implements Animation.AnimationListener {

    final SheetLayout sheetLayout;

    ResetEndListener(SheetLayout layout) {
        this.sheetLayout = layout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        sheetLayout.sheet.dismissAnimation = null;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
