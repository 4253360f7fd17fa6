/*
 * Check-change listener for VoucherPushRuleActivity that hands each new checked state to rbSmart,
 * so the activity is called on both check and uncheck.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class VoucherPushRuleSmartCheckListener implements CompoundButton.OnCheckedChangeListener {
  final VoucherPushRuleActivity$$ViewBinder binder;
  final VoucherPushRuleActivity activity;

  VoucherPushRuleSmartCheckListener(VoucherPushRuleActivity$$ViewBinder binder,
      VoucherPushRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.rbSmart(isChecked);
  }
}
