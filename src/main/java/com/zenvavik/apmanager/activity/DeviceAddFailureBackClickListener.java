/*
 * Debounced click handler for DeviceAddFailureActivity that calls backToShopActivity; rapid repeat
 * taps are filtered out by the DebouncingOnClickListener base.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceAddFailureBackClickListener extends DebouncingOnClickListener {
  final DeviceAddFailureActivity$$ViewBinder binder;
  final DeviceAddFailureActivity activity;

  DeviceAddFailureBackClickListener(DeviceAddFailureActivity$$ViewBinder binder,
      DeviceAddFailureActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.backToShopActivity();
  }
}
