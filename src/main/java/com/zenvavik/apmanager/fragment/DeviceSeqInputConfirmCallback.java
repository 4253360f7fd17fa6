/*
 * Input dialog callback that converts the typed text to a String and passes it, together with the
 * fragment's merchantId, deviceSeq and a true flag, to bindDevice.
 */
package com.zenvavik.apmanager.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

class DeviceSeqInputConfirmCallback implements MaterialDialog.InputCallback {

    final DeviceSeqInputFragment fragment;

    DeviceSeqInputConfirmCallback(DeviceSeqInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInput(MaterialDialog dialog, CharSequence input) {
        fragment.bindDevice(fragment.merchantId, fragment.deviceSeq, String.valueOf(input), true);
    }
}
