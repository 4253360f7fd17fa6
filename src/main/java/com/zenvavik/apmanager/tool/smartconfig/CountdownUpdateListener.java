/*
 * Animator listener that copies each countdown frame's integer value into the send fragment's
 * donut progress bar.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.animation.ValueAnimator;

class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SmartConfigSendFragment fragment;

    CountdownUpdateListener(SmartConfigSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The view binder's unbind sets pbCount to null, so frames that arrive after the view is
        // gone are skipped.
        if (fragment.pbCount != null)
            fragment.pbCount.setProgress(value);
    }
}
