/*
 * Connects PingActivity to its layout: bind looks up each required view by id, casts it into the
 * matching activity field and attaches the toggle and clear listeners, while unbind nulls the
 * fields again.
 */
package com.zenvavik.apmanager.tool.ping;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class PingActivity$$ViewBinder<T extends com.zenvavik.apmanager.tool.ping.PingActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, using the description string in its message.
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.tvResult = finder.castView(view, R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.et_url, "field 'etUrl'");
    target.etUrl = finder.castView(view, R.id.et_url, "field 'etUrl'");
    view = finder.findRequiredView(source, R.id.sv_ping, "field 'sv'");
    target.sv = finder.castView(view, R.id.sv_ping, "field 'sv'");
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'togglePing'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // The listener receives the target so clicks call back into this activity instance.
    view.setOnClickListener(new TogglePingListener(this, target));

    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'clearScreen'");
    target.btnClear = finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view.setOnClickListener(new ClearScreenListener(this, target));

  }

  /**
   * Only the fields are cleared; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvResult = null;
    target.etUrl = null;
    target.sv = null;
    target.btnOk = null;
    target.btnClear = null;
  }
}
