/*
 * Countdown whose only effect comes at the end: it clears the fragment's canShare flag, then
 * slides ivShareActivity by calling slideView with 0 and 40% of that view's width.
 */
package com.zenvavik.apmanager.fragment;

import android.os.CountDownTimer;

class BannerCountdownTimer extends CountDownTimer {

    final BannerFragment fragment;

    BannerCountdownTimer(BannerFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        fragment.canShare = false;
        fragment.slideView(0, 0.4f * fragment.ivShareActivity.getWidth(), fragment.ivShareActivity);
    }
}
