/*
 * Keeps a reference to VoucherDetailActivity so the dialog's positive button can reach it;
 * onPositive does not call dismiss itself, unlike onNegative.
 */
package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.MaterialDialog.ButtonCallback;

/**
 * Dialog callback: onPositive pushes the voucher, onNegative only dismisses the dialog.
 */
class VoucherDetailDialogCallback extends ButtonCallback {

    final VoucherDetailActivity activity;
    VoucherDetailDialogCallback(VoucherDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.pushVoucher();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        dialog.dismiss();
    }

}
