/*
 * Debounced click handler that asks VoucherPushRuleActivity to selectProbe, relying on
 * DebouncingOnClickListener to suppress rapid repeat taps before doClick runs.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherPushRuleProbeClickListener extends DebouncingOnClickListener {
  final VoucherPushRuleActivity$$ViewBinder binder;
  final VoucherPushRuleActivity activity;

  VoucherPushRuleProbeClickListener(VoucherPushRuleActivity$$ViewBinder binder,
      VoucherPushRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectProbe();
  }
}
