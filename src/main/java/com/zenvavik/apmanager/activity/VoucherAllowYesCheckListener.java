/*
 * Forwards every checked-state change of the bound button to VoucherAllowActivity.rbYes,
 * unchecking as well as checking, passing the new state unchanged.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class VoucherAllowYesCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VoucherAllowActivity$$ViewBinder binder;
    final VoucherAllowActivity activity;
    VoucherAllowYesCheckListener(VoucherAllowActivity$$ViewBinder binder, VoucherAllowActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.rbYes(isChecked);
    }

}
