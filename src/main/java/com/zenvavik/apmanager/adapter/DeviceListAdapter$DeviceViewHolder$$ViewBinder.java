/*
 * Wires a device row's views onto DeviceListAdapter$DeviceViewHolder. Six view fields plus
 * btnUpgrade are looked up and cast by id, the upgrade button and the three function buttons each
 * get a click listener built from this binder and the holder, and btnFuns is filled with the three
 * function buttons. unbind clears the eight view fields but leaves the click listeners on the
 * views.
 */
package com.zenvavik.apmanager.adapter;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class DeviceListAdapter$DeviceViewHolder$$ViewBinder<T extends DeviceListAdapter$DeviceViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
        target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
        view = finder.findRequiredView(source, R.id.tv_deviceName, "field 'tvDeviceName'");
        target.tvDeviceName = finder.castView(view, R.id.tv_deviceName, "field 'tvDeviceName'");
        view = finder.findRequiredView(source, R.id.iv_new, "field 'ivNew'");
        target.ivNew = finder.castView(view, R.id.iv_new, "field 'ivNew'");
        view = finder.findRequiredView(source, R.id.tv_deviceInfo, "field 'tvDeviceInfo'");
        target.tvDeviceInfo = finder.castView(view, R.id.tv_deviceInfo, "field 'tvDeviceInfo'");
        view = finder.findRequiredView(source, R.id.tv_onlineCount, "field 'tvOnlineCount'");
        target.tvOnlineCount = finder.castView(view, R.id.tv_onlineCount, "field 'tvOnlineCount'");
        view = finder.findRequiredView(source, R.id.layout_menu, "field 'menuLayout'");
        target.menuLayout = finder.castView(view, R.id.layout_menu, "field 'menuLayout'");
        // The upgrade view is found once and used both for the btnUpgrade field and for its click
        // listener, which is why the description names both.
        view = finder.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'onClickUpgrade'");
        target.btnUpgrade = finder.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'");
        view.setOnClickListener(
                new DeviceUpgradeClickListener(this,target
                ));
        // The function buttons have no single field, so each is looked up here only to attach its
        // listener and looked up again below for the array.
        view = finder.findRequiredView(source, R.id.btn_fun1, "method 'onClickFun1'");
        view.setOnClickListener(
                new DeviceFun1ClickListener(this,target
                ));
        view = finder.findRequiredView(source, R.id.btn_fun2, "method 'onClickFun2'");
        view.setOnClickListener(
                new DeviceFun2ClickListener(this,target
                ));
        view = finder.findRequiredView(source, R.id.btn_fun3, "method 'onClickFun3'");
        view.setOnClickListener(
                new DeviceFun3ClickListener(this,target
                ));
        // The array order is fixed as fun1, fun2, fun3, so btnFuns[0] is the btn_fun1 view; the
        // holder's label code indexes the buttons by that order.
        target.btnFuns = ButterKnife.Finder.arrayOf((Button) finder.findRequiredView(source, R.id.btn_fun1, "field 'btnFuns'"), (Button) finder.findRequiredView(source, R.id.btn_fun2, "field 'btnFuns'"), (Button) finder.findRequiredView(source, R.id.btn_fun3, "field 'btnFuns'"));
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's view references; the click listeners set in bind
        // stay on the views.
        target.ivLogo = null;
        target.tvDeviceName = null;
        target.ivNew = null;
        target.tvDeviceInfo = null;
        target.tvOnlineCount = null;
        target.menuLayout = null;
        target.btnUpgrade = null;
        target.btnFuns = null;
    }
}
