/*
 * Debounced click handler that calls pushUserVoucher on VoucherDetailActivity; a repeat tap
 * arriving before the listener re-enables is dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherDetailPushUserClickListener extends DebouncingOnClickListener {

    final VoucherDetailActivity$$ViewBinder binder;
    final VoucherDetailActivity activity;
    VoucherDetailPushUserClickListener(VoucherDetailActivity$$ViewBinder binder, VoucherDetailActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.pushUserVoucher();
    }

}
