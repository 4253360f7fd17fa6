/*
 * Debounced click handler that calls switchNearBy on VoucherPushRuleActivity;
 * DebouncingOnClickListener filters rapid repeat taps so a burst does not call it several times.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherPushRuleNearByClickListener extends DebouncingOnClickListener {
  final VoucherPushRuleActivity$$ViewBinder binder;
  final VoucherPushRuleActivity activity;

  VoucherPushRuleNearByClickListener(VoucherPushRuleActivity$$ViewBinder binder,
      VoucherPushRuleActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchNearBy();
  }
}
