/*
 * When the dialog's positive button is pressed, unbinds the device identified by the sequence
 * number and merchant id that the activity currently holds.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class DeviceManageDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DeviceManageActivity activity;
    DeviceManageDialogCallback(DeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.unbindDevice(activity.deviceSeq, activity.merchantId);
    }
}
