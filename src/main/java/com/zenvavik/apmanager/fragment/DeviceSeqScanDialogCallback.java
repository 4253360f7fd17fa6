package com.zenvavik.apmanager.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback that makes the fragment refresh the camera state.
 */
class DeviceSeqScanDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final DeviceSeqScanFragment fragment;

    DeviceSeqScanDialogCallback(DeviceSeqScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Runs when the dialog's positive action fires, then re-checks the camera.
        fragment.refreshCameraState();
    }
}
