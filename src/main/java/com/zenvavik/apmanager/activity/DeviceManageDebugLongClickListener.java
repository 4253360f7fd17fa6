/*
 * Sends a long press on a device-management view to the activity's startDebug method and returns
 * its boolean result, which tells Android whether the long press was consumed.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class DeviceManageDebugLongClickListener implements View.OnLongClickListener {

    final DeviceManageActivity$$ViewBinder viewBinder;
    final DeviceManageActivity activity;

    DeviceManageDebugLongClickListener(DeviceManageActivity$$ViewBinder viewBinder, DeviceManageActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public boolean onLongClick(View view) {
        return activity.startDebug();
    }
}
