/*
 * Debounced click handler that calls ProbeStatActivity.restartDevice, so a burst of quick taps
 * requests one restart.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeRestartClickListener extends DebouncingOnClickListener {
  final ProbeStatActivity$$ViewBinder binder;
  final ProbeStatActivity activity;

  ProbeRestartClickListener(ProbeStatActivity$$ViewBinder binder, ProbeStatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.restartDevice();
  }
}
