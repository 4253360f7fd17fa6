package com.zenvavik.apmanager.fragment;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback that makes the fragment check the camera state again.
 */
class VoucherDialogCallback extends com.afollestad.materialdialogs.l {

    final VoucherSeqScanFragment fragment;

    VoucherDialogCallback(VoucherSeqScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(MaterialDialog dialog) {
        // Runs when the dialog's b action fires, then re-checks the camera.
        fragment.updateCameraState();
    }
}
