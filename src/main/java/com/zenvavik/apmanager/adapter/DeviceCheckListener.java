/*
 * Copies a checkbox's new state onto the device at a fixed list position in the adapter's device
 * list, then reports the whole list to the adapter's listener.
 */
package com.zenvavik.apmanager.adapter;

import android.widget.CompoundButton;

class DeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
  final PushProbeAdapter adapter;
  final int position;

  DeviceCheckListener(PushProbeAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    if (b) {
      adapter.devices.get(position).setCheck(true);
    } else {
      adapter.devices.get(position).setCheck(false);
    }
    // The listener is optional, so the state change is stored even when no one is told.
    if (adapter.listener != null) {
      adapter.listener.onDevicesChanged(adapter.devices);
    }
  }
}
