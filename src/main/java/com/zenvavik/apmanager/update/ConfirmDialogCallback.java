/*
 * Button handler for the optional-update dialog: confirming starts the controller's update
 * strategy for the offered version, and declining records today's date for that version code.
 */
package com.zenvavik.apmanager.update;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

class ConfirmDialogCallback extends ButtonCallback {
    final UpdateController outer;
    final ApkVersionInfo info;

    ConfirmDialogCallback(UpdateController outer, ApkVersionInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        outer.strategy.startUpdate(info);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // The stored date makes isRemindedToday true for this version code, so shouldPrompt skips
        // the dialog until the date changes, unless ignoring is set.
        UpdatePrefs.saveRemindDate(outer.getContext(), String.valueOf(info.getLatestVersionCode()));
    }
}
