/*
 * Starts the device update on the upgrade activity when a bound view is clicked. The debouncing
 * base class keeps a quick second click from running it twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceUpgradeUpdateListener extends DebouncingOnClickListener {

    final DeviceUpgradeActivity$$ViewBinder viewBinder;
    final DeviceUpgradeActivity activity;

    DeviceUpgradeUpdateListener(DeviceUpgradeActivity$$ViewBinder viewBinder, DeviceUpgradeActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.updateDevice();
    }
}
