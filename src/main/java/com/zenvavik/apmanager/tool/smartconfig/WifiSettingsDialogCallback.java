/*
 * Dialog callback whose positive button calls gotoWifiSettings on the input fragment, the same
 * call the Wi-Fi settings click listener makes.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import com.afollestad.materialdialogs.MaterialDialog;

class WifiSettingsDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final SmartConfigInputFragment fragment;

    WifiSettingsDialogCallback(SmartConfigInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        fragment.gotoWifiSettings();
    }
}
