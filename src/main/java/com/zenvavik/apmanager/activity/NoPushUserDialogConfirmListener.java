/*
 * Holds a phone number captured when the confirm dialog was built and, on the positive button
 * only, passes it to addNoPushUser; the negative button adds nothing.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;

class NoPushUserDialogConfirmListener extends ButtonCallback {
    final NoPushUserActivity activity;
    final String phone;

    NoPushUserDialogConfirmListener(NoPushUserActivity activity, String str) {
        this.activity = activity;
        this.phone = str;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        this.activity.addNoPushUser(this.phone);
    }
}
