/*
 * Gives StateView animation listeners a base in which every AnimationListener callback does
 * nothing, so a subclass overrides only the callbacks it needs and reaches its view through
 * stateView.
 */
package com.valrato.stateview;

import android.view.animation.Animation;

/**
 * An animation listener of a StateView whose callbacks do nothing until overridden.
 */
abstract class AnimationAdapter implements Animation.AnimationListener {
    final StateView stateView;

    AnimationAdapter(StateView stateView) {
        this.stateView = stateView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
