/*
 * Debounced click handler that calls PushOldUserActivity.showSwitch, so a burst of quick taps is
 * handled as a single tap.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowSwitchClickListener extends DebouncingOnClickListener {
  final PushOldUserActivity$$ViewBinder binder;
  final PushOldUserActivity activity;

  ShowSwitchClickListener(PushOldUserActivity$$ViewBinder binder, PushOldUserActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showSwitch();
  }
}
