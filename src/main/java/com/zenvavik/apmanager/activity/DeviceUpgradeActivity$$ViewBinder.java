package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class DeviceUpgradeActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceUpgradeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.tvCurVersion = finder.castView(finder.findRequiredView(source, R.id.tv_curVersion, "field 'tvCurVersion'"), R.id.tv_curVersion, "field 'tvCurVersion'");
    target.tvNewVersion = finder.castView(finder.findRequiredView(source, R.id.tv_newVersion, "field 'tvNewVersion'"), R.id.tv_newVersion, "field 'tvNewVersion'");
    target.tvUpgradeInfo = finder.castView(finder.findRequiredView(source, R.id.tv_upgradeInfo, "field 'tvUpgradeInfo'"), R.id.tv_upgradeInfo, "field 'tvUpgradeInfo'");
    target.progressBar = finder.castView(finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
    target.tvProgress = finder.castView(finder.findRequiredView(source, R.id.tv_progress, "field 'tvProgress'"), R.id.tv_progress, "field 'tvProgress'");
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'updateDevice'");
    target.btnUpdate = finder.castView(view, R.id.btn_update, "field 'btnUpdate'");
    view.setOnClickListener(
      new DeviceUpgradeUpdateListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'exit'");
    view.setOnClickListener(
      new DeviceUpgradeExitListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.tvCurVersion = null;
    target.tvNewVersion = null;
    target.tvUpgradeInfo = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.btnUpdate = null;
  }
}
