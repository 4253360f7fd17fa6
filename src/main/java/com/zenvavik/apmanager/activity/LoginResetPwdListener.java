/*
 * Opens the password reset screen through the login activity when a bound view is clicked. The
 * debouncing base class ignores quick repeat clicks.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginResetPwdListener extends DebouncingOnClickListener {

    final LoginActivity$$ViewBinder viewBinder;
    final LoginActivity activity;

    LoginResetPwdListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.gotoResetPwdActivity();
    }
}
