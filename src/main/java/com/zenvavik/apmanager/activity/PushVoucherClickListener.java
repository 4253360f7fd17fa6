/*
 * Debounced click handler that calls PushOldUserActivity.pushVoucherForOldUser, so a burst of
 * quick taps sends a single push request.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PushVoucherClickListener extends DebouncingOnClickListener {
  final PushOldUserActivity$$ViewBinder binder;
  final PushOldUserActivity activity;

  PushVoucherClickListener(PushOldUserActivity$$ViewBinder binder, PushOldUserActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.pushVoucherForOldUser();
  }
}
