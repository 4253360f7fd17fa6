/*
 * Binds the views of the device management screen to the activity's fields and wires their taps to
 * its navigation methods. bind looks up each required view by id in source, casts it into the
 * matching field and, for the clickable rows, installs a debouncing click listener that calls one
 * target method. The btn_detect view gets two listeners: a tap opens detection settings and a long
 * press calls startDebug, whose boolean result goes back to the framework. unbind clears every
 * field set here, so the activity no longer holds the views.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.R;

public class DeviceManageActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceManageActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up, and source is the object searched, such as the
   * activity or its root view. Each description string names the field and methods for the error
   * raised when an id is missing or has the wrong type, so binding stops at the first bad view
   * instead of leaving a null field.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_restart, "field 'btnRestart' and method 'gotoDeviceRestartActivity'");
    target.btnRestart = finder.castView(view, R.id.btn_restart, "field 'btnRestart'");
    // DebouncingOnClickListener drops a tap that arrives right after one it has already handled,
    // so a quick double tap does not open the restart screen twice; every click listener below
    // works the same way.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoDeviceRestartActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_upgrade, "field 'btnUpgrade' and method 'gotoDeviceUpgradeActivity'");
    target.btnUpgrade = finder.castView(view, R.id.btn_upgrade, "field 'btnUpgrade'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoDeviceUpgradeActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'gotoDeviceDetailActivity'");
    target.btnDetail = finder.castView(view, R.id.btn_detail, "field 'btnDetail'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoDeviceDetailActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'deleteDevice'");
    target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.deleteDevice();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_holdon, "field 'btnHoldOn' and method 'gotoDeviceHoldOnActivity'");
    target.btnHoldOn = finder.castView(view, R.id.btn_holdon, "field 'btnHoldOn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoDeviceHoldOnActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_rename, "field 'btnRename' and method 'gotoModifyDeviceNameActivity'");
    target.btnRename = finder.castView(view, R.id.btn_rename, "field 'btnRename'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoModifyDeviceNameActivity();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_detect, "field 'btnDetect', method 'gotoProbeDetectSettingsActivity', and method 'startDebug'");
    target.btnDetect = finder.castView(view, R.id.btn_detect, "field 'btnDetect'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoProbeDetectSettingsActivity();
        }
      });
    // The value returned here tells Android whether the long press was consumed; startDebug always
    // returns true, so a tap is not delivered after the long press.
    view.setOnLongClickListener(
      new View.OnLongClickListener() {
        @Override public boolean onLongClick(
          android.view.View p0
        ) {
          return target.startDebug();
        }
      });
    // These two views get no listeners; the activity only changes their text and visibility in
    // onCreate.
    view = finder.findRequiredView(source, R.id.tv_holdon, "field 'tvHoldon'");
    target.tvHoldon = finder.castView(view, R.id.tv_holdon, "field 'tvHoldon'");
    view = finder.findRequiredView(source, R.id.layout_detect, "field 'layoutDetect'");
    target.layoutDetect = finder.castView(view, R.id.layout_detect, "field 'layoutDetect'");
    view = finder.findRequiredView(source, R.id.btn_mode, "field 'btnMode' and method 'gotoProbeModeSettingActivity'");
    target.btnMode = finder.castView(view, R.id.btn_mode, "field 'btnMode'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.gotoProbeModeSettingActivity();
        }
      });
    // tvMode holds the label of the btn_mode row, which onCreate changes for probe-role devices.
    view = finder.findRequiredView(source, R.id.tvMode, "field 'tvMode'");
    target.tvMode = finder.castView(view, R.id.tvMode, "field 'tvMode'");
  }

  /**
   * Nulls the same eleven fields that bind sets, so any field added to bind must also be cleared
   * here.
   */
  @Override public void unbind(T target) {
    target.btnRestart = null;
    target.btnUpgrade = null;
    target.btnDetail = null;
    target.btnDelete = null;
    target.btnHoldOn = null;
    target.btnRename = null;
    target.btnDetect = null;
    target.tvHoldon = null;
    target.layoutDetect = null;
    target.btnMode = null;
    target.tvMode = null;
  }
}
