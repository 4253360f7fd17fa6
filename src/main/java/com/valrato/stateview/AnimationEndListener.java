/*
 * Runs an optional completion task when an animation ends, so StateView can chain the next state
 * change after a fade finishes.
 */
package com.valrato.stateview;

import android.view.animation.Animation;

class AnimationEndListener extends AnimationAdapter {
    final StateView view;
    final Runnable runnable;

    AnimationEndListener(StateView view, Runnable runnable) {
        super(view);
        this.view = view;
        this.runnable = runnable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (runnable != null) {
            runnable.run();
        }
    }
}
