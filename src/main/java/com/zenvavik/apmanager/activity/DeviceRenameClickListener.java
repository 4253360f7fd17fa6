/*
 * Starts the device rename on the rename activity when a bound view is clicked. The debouncing
 * base class keeps a quick second click from running it twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceRenameClickListener extends DebouncingOnClickListener {

    final DeviceRenameActivity$$ViewBinder viewBinder;
    final DeviceRenameActivity activity;

    DeviceRenameClickListener(DeviceRenameActivity$$ViewBinder viewBinder, DeviceRenameActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.doModifyDeviceName();
    }
}
