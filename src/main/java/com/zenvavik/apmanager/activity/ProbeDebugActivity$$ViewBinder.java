package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

/**
 * Binds the fields; the toggle button is also wired to toggleDebug.
 */
public class ProbeDebugActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ProbeDebugActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.editMac = finder.castView(finder.findRequiredView(source, R.id.edit_mac, "field 'editMac'"), R.id.edit_mac, "field 'editMac'");
    target.tvDuration = finder.castView(finder.findRequiredView(source, R.id.tv_duration, "field 'tvDuration'"), R.id.tv_duration, "field 'tvDuration'");
    target.tvRssi = finder.castView(finder.findRequiredView(source, R.id.tv_rssi, "field 'tvRssi'"), R.id.tv_rssi, "field 'tvRssi'");
    view = finder.findRequiredView(source, R.id.btn_toggle, "field 'btnToggle' and method 'toggleDebug'");
    target.btnToggle = finder.castView(view, R.id.btn_toggle, "field 'btnToggle'");
    view.setOnClickListener(
      new ProbeDebugToggleClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.editMac = null;
    target.tvDuration = null;
    target.tvRssi = null;
    target.btnToggle = null;
  }
}
