package com.zenvavik.apmanager.tool.smartconfig;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback that sends the user to the Wi-Fi settings screen.
 */
class WifiSettingsDialogCallback extends com.afollestad.materialdialogs.l {
    final SmartConfigInputFragment fragment;

    WifiSettingsDialogCallback(SmartConfigInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(MaterialDialog materialDialog) {
        fragment.gotoWifiSettings();
    }
}
