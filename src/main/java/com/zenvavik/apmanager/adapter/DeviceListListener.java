/*
 * Callback that receives the complete device list whenever it changes.
 */
package com.zenvavik.apmanager.adapter;

import com.zenvavik.apmanager.bean.Device;

import java.util.List;

/**
 * 设备列表的回调
 */

public interface DeviceListListener {
  void onDevicesChanged(List<Device> devices);
}
