/*
 * Binds the nine read-only text views of the device detail layout to DeviceDetailActivity's
 * fields. Each view comes from findRequiredView, so a layout missing any of these ids fails during
 * bind rather than at first use. castView converts each view to the field's declared type. No
 * listeners are attached because the screen has no buttons, and unbind nulls all nine fields.
 */
package com.zenvavik.apmanager.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class DeviceDetailActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceDetailActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // The description strings only name the field for the error message when a view is missing or
    // has the wrong type.
    target.tvDeviceName = finder.castView(finder.findRequiredView(source, R.id.tv_deviceName, "field 'tvDeviceName'"), R.id.tv_deviceName, "field 'tvDeviceName'");
    target.tvDeviceType = finder.castView(finder.findRequiredView(source, R.id.tv_deviceType, "field 'tvDeviceType'"), R.id.tv_deviceType, "field 'tvDeviceType'");
    target.tvDeviceSeq = finder.castView(finder.findRequiredView(source, R.id.tv_deviceSeq, "field 'tvDeviceSeq'"), R.id.tv_deviceSeq, "field 'tvDeviceSeq'");
    target.tvDeviceMac = finder.castView(finder.findRequiredView(source, R.id.tv_deviceMac, "field 'tvDeviceMac'"), R.id.tv_deviceMac, "field 'tvDeviceMac'");
    target.tvFirmwareVersion = finder.castView(finder.findRequiredView(source, R.id.tv_firmwareVersion, "field 'tvFirmwareVersion'"), R.id.tv_firmwareVersion, "field 'tvFirmwareVersion'");
    target.tvHardwareVersion = finder.castView(finder.findRequiredView(source, R.id.tv_hardwareVersion, "field 'tvHardwareVersion'"), R.id.tv_hardwareVersion, "field 'tvHardwareVersion'");
    target.tvBindTime = finder.castView(finder.findRequiredView(source, R.id.tv_bindTime, "field 'tvBindTime'"), R.id.tv_bindTime, "field 'tvBindTime'");
    target.tvPublicIp = finder.castView(finder.findRequiredView(source, R.id.tv_publicIp, "field 'tvPublicIp'"), R.id.tv_publicIp, "field 'tvPublicIp'");
    target.tvDeviceStatus = finder.castView(finder.findRequiredView(source, R.id.tv_deviceStatus, "field 'tvDeviceStatus'"), R.id.tv_deviceStatus, "field 'tvDeviceStatus'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here; keep the two lists in step when a view is
    // added.
    target.tvDeviceName = null;
    target.tvDeviceType = null;
    target.tvDeviceSeq = null;
    target.tvDeviceMac = null;
    target.tvFirmwareVersion = null;
    target.tvHardwareVersion = null;
    target.tvBindTime = null;
    target.tvPublicIp = null;
    target.tvDeviceStatus = null;
  }
}
