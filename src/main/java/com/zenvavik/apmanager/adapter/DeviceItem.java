/*
 * Holds one Device together with per-row checked and expanded flags; both flags start false and
 * change only through their setters, and the device itself has no setter.
 */
package com.zenvavik.apmanager.adapter;

import com.zenvavik.apmanager.bean.Device;

class DeviceItem {

	final DeviceListAdapter adapter;
	// 装置数据
	private Device device;
	// 是否选中
	private boolean checked;
	// 是否展开
	private boolean expanded;

	public DeviceItem(DeviceListAdapter adapter, Device device) {
		super();
		this.adapter = adapter;
		this.checked = false;
		this.expanded = false;
		this.device = device;
	}

	public Device getDevice() {
		return device;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isChecked() {
		return checked;
	}

	public boolean isExpanded() {
		return expanded;
	}

}
