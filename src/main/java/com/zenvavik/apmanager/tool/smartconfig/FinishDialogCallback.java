/*
 * Dialog callback whose positive button finishes the SmartConfigActivityV2 it was built with.
 * Other buttons keep the base class behaviour.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import com.afollestad.materialdialogs.MaterialDialog;

class FinishDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final SmartConfigActivityV2 activity;

    FinishDialogCallback(SmartConfigActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        activity.finish();
    }
}
