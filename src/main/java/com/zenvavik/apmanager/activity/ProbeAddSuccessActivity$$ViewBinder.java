/*
 * Binds the result text, the two hook icons, the two mode layouts and the three buttons of
 * ProbeAddSuccessActivity, and attaches click listeners to five of these views. Each listener is
 * built with this binder and the target activity. The description strings name backToShopActivity,
 * switchMode, configProbe and addMore as the matching methods. unbind only clears the fields; the
 * listeners stay on the views.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ProbeAddSuccessActivity$$ViewBinder<T extends com.zenvavik.apmanager.activity.ProbeAddSuccessActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    // Reused for each view that needs both a field and a click listener, so the listener is set on
    // the same found view that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.btn_backToShop, "field 'btnBackToShop' and method 'backToShopActivity'");
    target.btnBackToShop = finder.castView(view, R.id.btn_backToShop, "field 'btnBackToShop'");
    view.setOnClickListener(
      new ProbeAddBackClickListener(this, target)
    );
    target.tvResult = finder.castView(finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'"), R.id.tv_result, "field 'tvResult'");
    target.ivHookStat = finder.castView(finder.findRequiredView(source, R.id.iv_hook_stat, "field 'ivHookStat'"), R.id.iv_hook_stat, "field 'ivHookStat'");
    view = finder.findRequiredView(source, R.id.layout_stat, "field 'layoutStat' and method 'switchMode'");
    target.layoutStat = finder.castView(view, R.id.layout_stat, "field 'layoutStat'");
    view.setOnClickListener(
      new ProbeAddSwitchModeClickListener(this, target)
    );
    target.ivHookLake = finder.castView(finder.findRequiredView(source, R.id.iv_hook_lake, "field 'ivHookLake'"), R.id.iv_hook_lake, "field 'ivHookLake'");
    // layout_lake gets a different listener class from layout_stat, though both descriptions name
    // switchMode, which picks the mode from the clicked view's id.
    view = finder.findRequiredView(source, R.id.layout_lake, "field 'layoutLake' and method 'switchMode'");
    target.layoutLake = finder.castView(view, R.id.layout_lake, "field 'layoutLake'");
    view.setOnClickListener(
      new ProbeAddSwitchModeTapListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_config, "field 'btnConfig' and method 'configProbe'");
    target.btnConfig = finder.castView(view, R.id.btn_config, "field 'btnConfig'");
    view.setOnClickListener(
      new ProbeAddConfigClickListener(this, target)
    );
    view = finder.findRequiredView(source, R.id.btn_addMore, "field 'btnAddMore' and method 'addMore'");
    target.btnAddMore = finder.castView(view, R.id.btn_addMore, "field 'btnAddMore'");
    view.setOnClickListener(
      new ProbeAddMoreClickListener(this, target)
    );
  }

  @Override
  public void unbind(T target) {
    target.btnBackToShop = null;
    target.tvResult = null;
    target.ivHookStat = null;
    target.layoutStat = null;
    target.ivHookLake = null;
    target.layoutLake = null;
    target.btnConfig = null;
    target.btnAddMore = null;
  }
}
