package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class RouterStatActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.RouterStatActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.ivLogo = finder.castView(finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'"), R.id.iv_logo, "field 'ivLogo'");
    target.tvDeviceName = finder.castView(finder.findRequiredView(source, R.id.tv_deviceName, "field 'tvDeviceName'"), R.id.tv_deviceName, "field 'tvDeviceName'");
    target.tvAuthState = finder.castView(finder.findRequiredView(source, R.id.tv_authState, "field 'tvAuthState'"), R.id.tv_authState, "field 'tvAuthState'");
    target.tvOnlineCount = finder.castView(finder.findRequiredView(source, R.id.tv_onlineCount, "field 'tvOnlineCount'"), R.id.tv_onlineCount, "field 'tvOnlineCount'");
    target.tvOnlineAuthCount = finder.castView(finder.findRequiredView(source, R.id.tv_onlineAuthCount, "field 'tvOnlineAuthCount'"), R.id.tv_onlineAuthCount, "field 'tvOnlineAuthCount'");
    target.tvTodayAuthCount = finder.castView(finder.findRequiredView(source, R.id.tv_todayAuthCount, "field 'tvTodayAuthCount'"), R.id.tv_todayAuthCount, "field 'tvTodayAuthCount'");
    target.tvLastAuthTime = finder.castView(finder.findRequiredView(source, R.id.tv_lastAuthTime, "field 'tvLastAuthTime'"), R.id.tv_lastAuthTime, "field 'tvLastAuthTime'");
    target.tvToggle = finder.castView(finder.findRequiredView(source, R.id.tv_toggle, "field 'tvToggle'"), R.id.tv_toggle, "field 'tvToggle'");
    view = finder.findRequiredView(source, R.id.btn_toggle, "field 'btnToggle' and method 'toggleDeviceAuth'");
    target.btnToggle = finder.castView(view, R.id.btn_toggle, "field 'btnToggle'");
    view.setOnClickListener(
      new DeviceAuthToggleClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'restartDevice'");
    target.btnRestart = finder.castView(view, R.id.btn_restart, "field 'btnRestart'");
    view.setOnClickListener(
      new RouterRestartClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.ivLogo = null;
    target.tvDeviceName = null;
    target.tvAuthState = null;
    target.tvOnlineCount = null;
    target.tvOnlineAuthCount = null;
    target.tvTodayAuthCount = null;
    target.tvLastAuthTime = null;
    target.tvToggle = null;
    target.btnToggle = null;
    target.btnRestart = null;
  }
}
