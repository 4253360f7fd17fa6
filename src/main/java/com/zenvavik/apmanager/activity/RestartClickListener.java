/*
 * Debounced click handler created by the DeviceManageActivity view binder.
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click opens the device
 * restart screen.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RestartClickListener extends DebouncingOnClickListener {

	final DeviceManageActivity$$ViewBinder binder;
	final DeviceManageActivity activity;

	RestartClickListener(DeviceManageActivity$$ViewBinder binder, DeviceManageActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View view) {
		activity.gotoDeviceRestartActivity();
	}
}
