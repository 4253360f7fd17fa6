/*
 * Debounced click handler for a device row's second function view: ButterKnife's
 * DebouncingOnClickListener filters rapid repeat taps, and doClick hands the rest to the holder's
 * onClickFun2.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceFun2ClickListener extends DebouncingOnClickListener {

	final DeviceListAdapter$DeviceViewHolder$$ViewBinder binder;
	final DeviceListAdapter$DeviceViewHolder holder;

	DeviceFun2ClickListener(DeviceListAdapter$DeviceViewHolder$$ViewBinder binder, DeviceListAdapter$DeviceViewHolder holder) {
		this.binder = binder;
		this.holder = holder;
	}


	@Override
	public void doClick(View v) {
		holder.onClickFun2();
	}
}
