/*
 * Connects the add-failure screen to DeviceAddFailureActivity: bind finds the reason and solution
 * text views and the back-to-shop button, assigns them to the activity's fields, and attaches
 * click listeners to the back and retry buttons. unbind clears the same three fields.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class DeviceAddFailureActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.DeviceAddFailureActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    target.tvSolution = finder.castView(finder.findRequiredView(source, R.id.tv_solution, "field 'tvSolution'"), R.id.tv_solution, "field 'tvSolution'");
    // The one lookup is used both to fill btnBackToShop and to attach its listener, so the view is
    // found only once.
    view = finder.findRequiredView(source, R.id.btn_backToShop, "field 'btnBackToShop' and method 'backToShopActivity'");
    target.btnBackToShop = finder.castView(view, R.id.btn_backToShop, "field 'btnBackToShop'");
    view.setOnClickListener(
      new DeviceAddFailureBackClickListener(this, target)
    );
    // The retry button is not stored on the target, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_retry, "method 'retry'");
    view.setOnClickListener(
      new DeviceAddFailureRetryClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.tvReason = null;
    target.tvSolution = null;
    target.btnBackToShop = null;
  }
}
