/*
 * Shows a list of devices in a RecyclerView, wrapping each Device in a DeviceItem that carries the
 * row's checked and expanded state. setDevices rebuilds the wrapper list, the typed create and
 * bind methods inflate list_item_device and hand each wrapper to the holder, and the holder reads
 * items and listener directly to react to taps.
 */
package com.zenvavik.apmanager.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.bean.Device;

import java.util.ArrayList;
import java.util.List;

public class DeviceListAdapter extends RecyclerView.Adapter{

    /**
     * Package-visible so the holder can call it directly from its button handlers.
     */
    OnDeviceActionListener listener;

    /**
     * Package-visible so a row tap can reset the checked flag on every wrapper.
     */
    List<DeviceItem> items;//选中状态中间类

    private List<Device> devices;//设备数据

    private Context context;

    public DeviceListAdapter(Context context) {
        this.context = context;
    }

    public DeviceListAdapter$DeviceViewHolder createDeviceViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_device, parent, false);
        return new DeviceListAdapter$DeviceViewHolder(this,view);
    }

    public void bindDeviceViewHolder(DeviceListAdapter$DeviceViewHolder holder,int position){
        holder.bind(items.get(position));
    }

    public void setListener(OnDeviceActionListener listener) {
        this.listener = listener;
    }

    public void setDevices(List<Device> devices) {
        this.devices = devices;
        // A fresh wrapper list is built on each call, so all checked and expanded state resets; a
        // null device list gives an empty list rather than null, and no change notification is
        // sent.
        items = new ArrayList<>();
        if(this.devices != null){
            for (int i = 0; i < this.devices.size(); i++) {
                // Wrappers follow the device order one to one, so items position i always wraps
                // devices.get(i).
                items.add(new DeviceItem(this,devices.get(i)));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createDeviceViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindDeviceViewHolder((DeviceListAdapter$DeviceViewHolder)holder,position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

}
