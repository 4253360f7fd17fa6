/*
 * Asks the activity to request an SMS code when a bound view is clicked. The debouncing base class
 * keeps a quick second click from sending a second request.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetSmsCodeClickListener extends DebouncingOnClickListener {

    final GetSMSCodeActivity$$ViewBinder viewBinder;
    final GetSMSCodeActivity activity;

    GetSmsCodeClickListener(GetSMSCodeActivity$$ViewBinder viewBinder, GetSMSCodeActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.doGetSMSCode();
    }
}
