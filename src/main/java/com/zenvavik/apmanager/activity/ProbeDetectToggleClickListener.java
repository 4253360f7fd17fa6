/*
 * Debounced click handler that calls ProbeStatActivity.toggleProbeDetect, so a burst of quick taps
 * flips probe detection once rather than several times.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeDetectToggleClickListener extends DebouncingOnClickListener {
  final ProbeStatActivity$$ViewBinder binder;
  final ProbeStatActivity activity;

  ProbeDetectToggleClickListener(ProbeStatActivity$$ViewBinder binder, ProbeStatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toggleProbeDetect();
  }
}
