/*
 * Binder for the device-added screen. bind finds each view by id, stores the result text and
 * back-to-shop button in the activity's fields, and attaches click listeners built from this
 * binder and the activity. unbind clears those two fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class GateWayAddSuccessActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.GateWayAddSuccessActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.tvResult = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'"), R.id.tv_result, "field 'tvResult'");
    view = finder.findRequiredView(source, R.id.btn_backToShop, "field 'btnBackToShop' and method 'backToShopActivity'");
    target.btnBackToShop = finder.castView(view, R.id.btn_backToShop, "field 'btnBackToShop'");
    view.setOnClickListener(
      new GateWaySuccessBackListener(this, target)
    );
    // This view only gets a listener and is never stored in a field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.btn_addMore, "method 'addMore'");
    view.setOnClickListener(
      new GateWaySuccessAddMoreListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.tvResult = null;
    target.btnBackToShop = null;
  }
}
