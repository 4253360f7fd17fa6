/*
 * Gives each of the seven tool rows in ToolFragment's layout a click listener. Each listener is
 * built with this binder and the fragment and calls the fragment's matching method. No views are
 * stored on the fragment, so unbind has nothing to clear.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

/**
 * ButterKnife binder for ToolFragment: one click per tool row.
 */
public class ToolFragment$$ViewBinder<T extends ToolFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws for a missing id, so the layout must keep all seven row ids.
    view = finder.findRequiredView(source, R.id.tv_channel, "method 'gotoChannelActivity'");
    view.setOnClickListener(new ToolChannelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_collect_apmac, "method 'gotoCollectApMacActivity'");
    view.setOnClickListener(new ToolCollectApMacClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_ping, "method 'gotoManagePingActivity'");
    view.setOnClickListener(new ToolManagePingClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_speed, "method 'gotoSpeedActivity'");
    view.setOnClickListener(new ToolSpeedClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_manage_shop, "method 'gotoManageShopActivity'");
    view.setOnClickListener(new ToolManageShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_order_dishes, "method 'gotoOrderDishesActivity'");
    view.setOnClickListener(new ToolOrderDishesClickListener(this, target));
    // The help row's handler is gotoWebViewActivity, which opens the help page through openPage.
    view = finder.findRequiredView(source, R.id.tv_help, "method 'gotoWebViewActivity'");
    view.setOnClickListener(new ToolWebViewClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
