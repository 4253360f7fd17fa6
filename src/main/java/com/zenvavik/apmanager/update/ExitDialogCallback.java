/*
 * Button handler for the mandatory-update dialog: confirming starts the controller's update
 * strategy, and declining closes the activity held as the controller's context.
 */
package com.zenvavik.apmanager.update;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.AppLog;

class ExitDialogCallback extends ButtonCallback {
    final UpdateController outer;
    final ApkVersionInfo info;

    ExitDialogCallback(UpdateController outer, ApkVersionInfo info) {
        this.outer = outer;
        this.info = info;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        outer.strategy.startUpdate(info);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // The controller's context is cast to Activity; if it is not one, or finishing throws, the
        // exception is only logged and nothing closes.
        try {
            (((Activity) (outer.getContext()))).finish();
        } catch (Exception ex) {
            AppLog.debug(UpdateController.TAG, ex.getMessage());
        }
    }
}
