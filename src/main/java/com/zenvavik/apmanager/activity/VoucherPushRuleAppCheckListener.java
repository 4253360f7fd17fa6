/*
 * Passes every checked-state change of the bound button straight to VoucherPushRuleActivity.rbApp,
 * so the activity sees both checking and unchecking.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class VoucherPushRuleAppCheckListener implements CompoundButton.OnCheckedChangeListener {

    final VoucherPushRuleActivity$$ViewBinder binder;
    final VoucherPushRuleActivity activity;
    VoucherPushRuleAppCheckListener(VoucherPushRuleActivity$$ViewBinder binder, VoucherPushRuleActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.rbApp(isChecked);
    }

}
