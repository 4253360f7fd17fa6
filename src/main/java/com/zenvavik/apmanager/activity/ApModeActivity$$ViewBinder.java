/*
 * Binds ApModeActivity's hint text, confirm button and web view by id. Binding fails with the
 * quoted field name if a view is missing. unbind nulls the three fields so the activity no longer
 * holds its views.
 */
package com.zenvavik.apmanager.activity;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ApModeActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ApModeActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    target.tvHint = finder.castView(finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'"), R.id.tv_hint, "field 'tvHint'");
    target.btnOk = finder.castView(finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk'"), R.id.btn_ok, "field 'btnOk'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.tvHint = null;
    target.btnOk = null;
    target.webView = null;
  }
}
