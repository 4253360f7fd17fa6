/*
 * Binds the rename screen's name field and ok button into the activity and makes a debounced tap
 * on ok call doModifyDeviceName; unbind nulls both fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.R;

public class DeviceRenameActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceRenameActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_deviceName, "field 'editDeviceName'");
    target.editDeviceName = finder.castView(view, R.id.edit_deviceName, "field 'editDeviceName'");
    // Only btn_ok gets a listener; the EditText is bound as a field so the activity can read its
    // text when ok is tapped.
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'doModifyDeviceName'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doModifyDeviceName();
        }
      });
  }

  @Override public void unbind(T target) {
    target.editDeviceName = null;
    target.btnOk = null;
  }
}
