/*
 * Shows devices as a checkbox list. Each row's checked state is read back from its Device, so
 * recycled rows always show the data rather than a previous row's state. Each box gets a new
 * DeviceCheckListener that holds this adapter and the row position, so a check change can be
 * mapped back to the device at that position.
 */
package com.zenvavik.apmanager.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送探针的勾选列表；勾选状态记在各个 Device 上，每次变化把整个列表交给 listener。
 */
public class PushProbeAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount is 0 before setDevices is called. setDevices keeps the caller's
     * list itself, so getView reads that list directly.
     */
    List<Device> devices = new ArrayList<Device>();
    DeviceListListener listener;

    public void setDevices(List<Device> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    public void setListener(DeviceListListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are not stable when the list is reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_push_probe, parent, false);
        }
        Device device = devices.get(position);
        CheckBox cbProbe = (CheckBox) convertView.findViewById(R.id.cb_probe);
        // 先去掉复用行的监听，设置勾选状态时不会改到别的设备
        cbProbe.setOnCheckedChangeListener(null);
        cbProbe.setText(String.format("%s（%s）", device.getDeviceName(), device.getDeviceSeq()));
        cbProbe.setChecked(device.isCheck());
        // The listener is created again on every bind, so a reused view always reports the
        // position it is drawing now.
        cbProbe.setOnCheckedChangeListener(new DeviceCheckListener(this, position));
        return convertView;
    }
}
