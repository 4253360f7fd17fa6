/*
 * Debounced click handler for VoucherPushRuleActivity that calls gotoPushRule; taps in quick
 * succession are dropped by DebouncingOnClickListener before they reach doClick.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherPushRuleGotoClickListener extends DebouncingOnClickListener {
  final VoucherPushRuleActivity$$ViewBinder binder;
  final VoucherPushRuleActivity activity;

  VoucherPushRuleGotoClickListener(VoucherPushRuleActivity$$ViewBinder binder,
      VoucherPushRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoPushRule();
  }
}
