/*
 * Debounced ButterKnife click handler that calls RouterStatActivity.toggleDeviceAuth, so a burst
 * of quick taps produces a single toggle instead of several.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceAuthToggleClickListener extends DebouncingOnClickListener {
  final RouterStatActivity$$ViewBinder binder;
  final RouterStatActivity activity;

  DeviceAuthToggleClickListener(RouterStatActivity$$ViewBinder binder, RouterStatActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.toggleDeviceAuth();
  }
}
