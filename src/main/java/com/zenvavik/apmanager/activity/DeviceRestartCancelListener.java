/*
 * Calls the restart activity's cancel method when a bound view is clicked. The debouncing base
 * class keeps a quick second click from running it twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceRestartCancelListener extends DebouncingOnClickListener {

    final DeviceRestartActivity$$ViewBinder viewBinder;
    final DeviceRestartActivity activity;

    DeviceRestartCancelListener(DeviceRestartActivity$$ViewBinder viewBinder, DeviceRestartActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.cancel();
    }
}
