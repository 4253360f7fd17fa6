package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback whose only action is closing the dialog without changes.
 */
class DeviceManageDismissCallback extends com.afollestad.materialdialogs.l {
    final DeviceManageActivity activity;
    DeviceManageDismissCallback(DeviceManageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void b(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
