/*
 * Opens the device name editing screen through the activity when a bound view is clicked. The
 * debouncing base class ignores clicks that come in quick succession.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceManageModifyNameListener extends DebouncingOnClickListener {

    final DeviceManageActivity$$ViewBinder viewBinder;
    final DeviceManageActivity activity;

    DeviceManageModifyNameListener(DeviceManageActivity$$ViewBinder viewBinder, DeviceManageActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.gotoModifyDeviceNameActivity();
    }
}
