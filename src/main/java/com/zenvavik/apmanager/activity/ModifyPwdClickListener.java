/*
 * Starts the password change through the activity when a bound view is clicked. The debouncing
 * base class keeps a quick second click from running it twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPwdClickListener extends DebouncingOnClickListener {

    final ModifyPwdActivity$$ViewBinder viewBinder;
    final ModifyPwdActivity activity;

    ModifyPwdClickListener(ModifyPwdActivity$$ViewBinder viewBinder, ModifyPwdActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.doModifyPwd();
    }
}
