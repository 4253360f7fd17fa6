/*
 * Debounced click handler on PushOldUserActivity that calls gotoRechargeSmsActivity, so a burst of
 * quick taps navigates to the recharge screen once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeSmsNavClickListener extends DebouncingOnClickListener {
  final PushOldUserActivity$$ViewBinder binder;
  final PushOldUserActivity activity;

  RechargeSmsNavClickListener(PushOldUserActivity$$ViewBinder binder, PushOldUserActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoRechargeSmsActivity();
  }
}
