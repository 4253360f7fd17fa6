/*
 * Debounced click handler that calls VoucherAddActivity.selectOtherShopSend; the clicked view is
 * ignored, so every view bound to it triggers the same call.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherAddOtherShopSendClickListener extends DebouncingOnClickListener {

    final VoucherAddActivity$$ViewBinder binder;
    final VoucherAddActivity activity;
    VoucherAddOtherShopSendClickListener(VoucherAddActivity$$ViewBinder binder, VoucherAddActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectOtherShopSend();
    }

}
