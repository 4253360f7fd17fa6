/*
 * Drives a resend button's countdown: each tick disables the button and shows the remaining
 * seconds, and finishing enables it again with the plain resend text.
 */
package com.zenvavik.apmanager.widget;

import android.os.CountDownTimer;
import android.widget.TextView;

public class SmsCountDownTimer extends CountDownTimer {

    private TextView button;

    public SmsCountDownTimer(long millisInFuture, long countDownInterval, TextView button) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新发送");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division truncates, so 59500 ms left shows 59.
        button.setText(String.format("重新发送(%s)", millisUntilFinished / 1000));
    }
}
