/*
 * Binds the restart screen's ok and cancel buttons into the activity and gives each a debounced
 * click listener: ok calls restart and cancel calls cancel. unbind nulls both button fields, so
 * the activity keeps no reference to the views after it is unbound.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import com.zenvavik.apmanager.R;

public class DeviceRestartActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceRestartActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'restart'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.restart();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancel();
        }
      });
  }

  @Override public void unbind(T target) {
    target.btnOk = null;
    target.btnCancel = null;
  }
}
