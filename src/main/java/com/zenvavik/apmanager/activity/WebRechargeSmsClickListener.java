/*
 * Debounced click handler on RechargeSmsActivity that calls gotoWebRechargeSms, so a burst of
 * quick taps opens the web recharge page once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WebRechargeSmsClickListener extends DebouncingOnClickListener {
  final RechargeSmsActivity$$ViewBinder binder;
  final RechargeSmsActivity activity;

  WebRechargeSmsClickListener(RechargeSmsActivity$$ViewBinder binder, RechargeSmsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoWebRechargeSms();
  }
}
