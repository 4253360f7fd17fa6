/*
 * Debounced click handler created by the DeviceManageActivity view binder.
 * DebouncingOnClickListener drops rapid repeat clicks, and each accepted click calls deleteDevice
 * on the activity.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {

	final DeviceManageActivity$$ViewBinder binder;
	final DeviceManageActivity activity;

	DeleteClickListener(DeviceManageActivity$$ViewBinder binder, DeviceManageActivity activity) {
		this.binder = binder;
		this.activity = activity;
	}

	@Override public void doClick(View view) {
		activity.deleteDevice();
	}
}
