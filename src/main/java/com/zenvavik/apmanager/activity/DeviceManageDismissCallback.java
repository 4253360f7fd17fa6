/*
 * Closes the material dialog when its positive button is pressed, and does nothing when other
 * buttons are pressed.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

class DeviceManageDismissCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final DeviceManageActivity activity;
    DeviceManageDismissCallback(DeviceManageActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.dismiss();
    }
}
