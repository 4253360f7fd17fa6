/*
 * Debounced click handler for a device row's upgrade view; ButterKnife's DebouncingOnClickListener
 * drops rapid repeat taps and doClick forwards the rest to the holder's onClickUpgrade.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceUpgradeClickListener extends DebouncingOnClickListener {

	final DeviceListAdapter$DeviceViewHolder$$ViewBinder binder;
	final DeviceListAdapter$DeviceViewHolder holder;

	DeviceUpgradeClickListener(DeviceListAdapter$DeviceViewHolder$$ViewBinder binder, DeviceListAdapter$DeviceViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}


	@Override
	public void doClick(View v) {
		holder.onClickUpgrade();
	}
}
