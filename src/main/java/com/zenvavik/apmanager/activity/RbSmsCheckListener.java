/*
 * Check-change listener for VoucherPushRuleActivity that passes the new checked state straight to
 * rbSms, so the activity handles both selection and deselection.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class RbSmsCheckListener implements CompoundButton.OnCheckedChangeListener {
  final VoucherPushRuleActivity$$ViewBinder binder;
  final VoucherPushRuleActivity activity;

  RbSmsCheckListener(VoucherPushRuleActivity$$ViewBinder binder,
      VoucherPushRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.rbSms(isChecked);
  }
}
