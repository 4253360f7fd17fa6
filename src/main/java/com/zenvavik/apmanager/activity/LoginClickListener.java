/*
 * Starts the login through the activity when a bound view is clicked. The debouncing base class
 * keeps a quick second click from logging in twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {

    final LoginActivity$$ViewBinder viewBinder;
    final LoginActivity activity;

    LoginClickListener(LoginActivity$$ViewBinder viewBinder, LoginActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.doLogin();
    }
}
