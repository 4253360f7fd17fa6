/*
 * Debounced click handler that calls ProbeRssiDebugActivity.stopRssiTest, so a burst of quick taps
 * sends only one stop request.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StopRssiTestClickListener extends DebouncingOnClickListener {
  final ProbeRssiDebugActivity$$ViewBinder binder;
  final ProbeRssiDebugActivity activity;

  StopRssiTestClickListener(ProbeRssiDebugActivity$$ViewBinder binder, ProbeRssiDebugActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.stopRssiTest();
  }
}
