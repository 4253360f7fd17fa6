/*
 * Opens the device hold-on screen through the activity when a bound view is clicked. The
 * butterknife debouncing base class drops clicks that arrive in quick succession.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceManageHoldOnListener extends DebouncingOnClickListener {

    final DeviceManageActivity$$ViewBinder viewBinder;
    final DeviceManageActivity activity;

    DeviceManageHoldOnListener(DeviceManageActivity$$ViewBinder viewBinder, DeviceManageActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.gotoDeviceHoldOnActivity();
    }
}
