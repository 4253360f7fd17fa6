/*
 * Callbacks for the four actions on a device row, each receiving the Device concerned.
 */
package com.zenvavik.apmanager.adapter;

import com.zenvavik.apmanager.bean.Device;

public interface OnDeviceActionListener {

	void onUpgradeClick(Device device);

	void onFun1Click(Device device);

	void onFun2Click(Device device);

	void onFun3Click(Device device);

}
