/*
 * Debounced click handler that calls RouterStatActivity.restartDevice, so a burst of quick taps
 * requests one router restart.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RouterRestartClickListener extends DebouncingOnClickListener {
  final RouterStatActivity$$ViewBinder binder;
  final RouterStatActivity activity;

  RouterRestartClickListener(RouterStatActivity$$ViewBinder binder, RouterStatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.restartDevice();
  }
}
