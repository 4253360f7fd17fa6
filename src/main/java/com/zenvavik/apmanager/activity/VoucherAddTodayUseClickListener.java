/*
 * Debounced click handler that calls VoucherAddActivity.selectTodayUse; the clicked view is
 * ignored, so every view bound to it triggers the same call.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherAddTodayUseClickListener extends DebouncingOnClickListener {

    final VoucherAddActivity$$ViewBinder binder;
    final VoucherAddActivity activity;
    VoucherAddTodayUseClickListener(VoucherAddActivity$$ViewBinder binder, VoucherAddActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.selectTodayUse();
    }

}
