package com.zenvavik.apmanager.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback that makes the fragment check the camera state again.
 */
class VoucherDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {

    final VoucherSeqScanFragment fragment;

    VoucherDialogCallback(VoucherSeqScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        // Runs when the dialog's positive action fires, then re-checks the camera.
        fragment.updateCameraState();
    }
}
