/*
 * Keeps SetProbeRuleChooseActivity.selectedDevices in step with the device list: each change
 * replaces the field with the list it receives, shared by reference.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.adapter.DeviceListListener;
import com.zenvavik.apmanager.bean.Device;

import java.util.List;

class ProbeDeviceListCallback implements DeviceListListener {

    final SetProbeRuleChooseActivity activity;

    ProbeDeviceListCallback(SetProbeRuleChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDevicesChanged(List<Device> selection) {
        activity.selectedDevices = selection;
    }
}
