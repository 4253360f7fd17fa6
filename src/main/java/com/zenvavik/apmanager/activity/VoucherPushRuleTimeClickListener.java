/*
 * Debounced click handler that asks VoucherPushRuleActivity to show its push time choice; a repeat
 * tap arriving before the listener re-enables is dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherPushRuleTimeClickListener extends DebouncingOnClickListener {

    final VoucherPushRuleActivity$$ViewBinder binder;
    final VoucherPushRuleActivity activity;
    VoucherPushRuleTimeClickListener(VoucherPushRuleActivity$$ViewBinder binder, VoucherPushRuleActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.showPushTime();
    }

}
