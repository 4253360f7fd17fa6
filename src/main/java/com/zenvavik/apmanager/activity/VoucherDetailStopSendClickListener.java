/*
 * Debounced click handler that calls stopSend on VoucherDetailActivity; a repeat tap arriving
 * before the listener re-enables is dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherDetailStopSendClickListener extends DebouncingOnClickListener {

    final VoucherDetailActivity$$ViewBinder binder;
    final VoucherDetailActivity activity;
    VoucherDetailStopSendClickListener(VoucherDetailActivity$$ViewBinder binder, VoucherDetailActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.stopSend();
    }

}
