/*
 * Forwards each per-device action raised by the device list adapter to a DeviceListActivity
 * navigation method for that same device. Go by the targets rather than the callback names: the
 * upgrade action opens the statistics screen.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.adapter.OnDeviceActionListener;
import com.zenvavik.apmanager.bean.Device;

class DeviceItemListener implements OnDeviceActionListener {

	final DeviceListActivity activity;

	DeviceItemListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpgradeClick(Device device) {
		activity.gotoStatisticsActivity(device);
	}

	@Override
	public void onFun1Click(Device device) {
		activity.gotoStatusActivity(device);
	}

	@Override
	public void onFun2Click(Device device) {
		activity.gotoCommandActivity(device);
	}

	@Override
	public void onFun3Click(Device device) {
		activity.gotoApOptimizeActivity(device);
	}

}
