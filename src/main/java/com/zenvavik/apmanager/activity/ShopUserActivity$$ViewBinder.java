/*
 * Binds a ShopUserActivity's five views to its fields by resource id when bind runs, and unbind
 * sets those same fields back to null. The activity reads these fields in its own methods, so bind
 * must run before it uses them.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.zenvavik.apmanager.R;

public class ShopUserActivity$$ViewBinder<T extends ShopUserActivity> implements ViewBinder<T> {
  /**
   * Every view is looked up as required, so a layout without one of these ids fails here. The
   * quoted string names the field in that failure message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_today_increase, "field 'tvTodayIncrease'");
    target.tvTodayIncrease = finder.castView(view, R.id.tv_today_increase, "field 'tvTodayIncrease'");
    view = finder.findRequiredView(source, R.id.iv_shop_user_line, "field 'ivShopUserLine'");
    target.ivShopUserLine = finder.castView(view, R.id.iv_shop_user_line, "field 'ivShopUserLine'");
    view = finder.findRequiredView(source, R.id.tv_total_increase, "field 'tvTotalIncrease'");
    target.tvTotalIncrease = finder.castView(view, R.id.tv_total_increase, "field 'tvTotalIncrease'");
    view = finder.findRequiredView(source, R.id.rvShopUser, "field 'rvShopUser'");
    target.rvShopUser = finder.castView(view, R.id.rvShopUser, "field 'rvShopUser'");
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = finder.castView(view, R.id.stateView, "field 'stateView'");
  }

  /**
   * Only the field references are cleared, so after this the activity no longer points at the
   * layout's views.
   */
  @Override public void unbind(T target) {
    target.tvTodayIncrease = null;
    target.ivShopUserLine = null;
    target.tvTotalIncrease = null;
    target.rvShopUser = null;
    target.stateView = null;
  }
}
