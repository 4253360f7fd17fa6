package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Confirm callback for the unbind dialog, passing the activity's current merchant and device
 * identifiers.
 */
class DeviceManageDialogCallback extends com.afollestad.materialdialogs.l {
    final DeviceManageActivity activity;
    DeviceManageDialogCallback(DeviceManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(MaterialDialog dialog) {
        activity.unbindDevice(activity.merchantId, activity.deviceSeq);
    }
}
