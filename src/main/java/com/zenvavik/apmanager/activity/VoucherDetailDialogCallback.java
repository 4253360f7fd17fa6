package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.l;

/**
 * Dialog callback: b pushes the voucher, c only dismisses the dialog.
 */
class VoucherDetailDialogCallback extends l {

    final VoucherDetailActivity activity;
    VoucherDetailDialogCallback(VoucherDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void b(MaterialDialog dialog) {
        activity.pushVoucher();
    }

    @Override
    public void c(MaterialDialog dialog) {
        dialog.dismiss();
    }

}
