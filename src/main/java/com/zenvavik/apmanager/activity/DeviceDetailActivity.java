/*
 * Displays one device's properties, which arrive through the intent under the key
 * Device.class.getName(). onCreate fills each text view and shows "--" for absent values through
 * StringUtil.valueOrDefault. If no device was passed, it closes the screen with a toast.
 */
package com.zenvavik.apmanager.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.ToolBarActivity;
import com.zenvavik.apmanager.bean.Device;
import com.zenvavik.apmanager.util.DateUtil;
import com.zenvavik.apmanager.util.StringUtil;

/**
 * 设备详情，设备由上个页面传入
 */
public class DeviceDetailActivity extends ToolBarActivity {

    @Bind(R.id.tv_deviceName)
    TextView tvDeviceName;
    @Bind(R.id.tv_deviceType)
    TextView tvDeviceType;
    @Bind(R.id.tv_deviceSeq)
    TextView tvDeviceSeq;
    @Bind(R.id.tv_deviceMac)
    TextView tvDeviceMac;
    @Bind(R.id.tv_firmwareVersion)
    TextView tvFirmwareVersion;
    @Bind(R.id.tv_hardwareVersion)
    TextView tvHardwareVersion;
    @Bind(R.id.tv_bindTime)
    TextView tvBindTime;
    @Bind(R.id.tv_publicIp)
    TextView tvPublicIp;
    @Bind(R.id.tv_deviceStatus)
    TextView tvDeviceStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_detail);

        // The key must match the caller's; DeviceListActivity.gotoStatusActivity uses the same
        // Device.class.getName() key when it opens this screen for an AP.
        Device device = (Device) getIntent().getSerializableExtra(Device.class.getName());
        // With no device there is nothing to show; the return keeps the views below from being
        // filled after finish().
        if (device == null) {
            showToast("获取数据失败");
            finish();
            return;
        }
        tvDeviceName.setText(StringUtil.valueOrDefault(device.getDeviceName(), "--"));
        tvDeviceType.setText(StringUtil.valueOrDefault(device.getDeviceType(), "--"));
        tvDeviceSeq.setText(StringUtil.valueOrDefault(device.getDeviceSeq(), "--"));
        tvDeviceMac.setText(StringUtil.valueOrDefault(device.getDeviceMac(), "--"));
        tvFirmwareVersion.setText(StringUtil.valueOrDefault(device.getFirmwareVersion(), "--"));
        tvHardwareVersion.setText(StringUtil.valueOrDefault(device.getHardwareVersion(), "--"));
        // A bind time of 0 means not set and is shown as "--" instead of being formatted as a
        // date.
        tvBindTime.setText(device.getBindTime() == 0 ? "--" : DateUtil.formatDateTime(device.getBindTime()));
        tvPublicIp.setText(StringUtil.valueOrDefault(device.getPublicIp(), "--"));
        // 状态1、2为离线
        Integer status = device.getDeviceStatus();
        // A null status, or any value other than 1 or 2 (for example 0 or 3), is shown as online.
        tvDeviceStatus.setText(status != null && (status == 1 || status == 2) ? "离线" : "在线");
    }
}
