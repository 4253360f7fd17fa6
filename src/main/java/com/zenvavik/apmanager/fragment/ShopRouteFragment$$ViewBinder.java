/*
 * Wires ShopRouteFragment's six views to its fields by id and adds a click listener, built from
 * this binder and the target, to layoutNoRoute only. unbind nulls all six fields. The fragment's
 * onCreateView and onDestroyView trigger the two calls.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.zenvavik.apmanager.R;

public class ShopRouteFragment$$ViewBinder<T extends ShopRouteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description if an id is missing from source, so every
   * one of these ids must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTodayNumber, "field 'tvTodayNumber'");
    target.tvTodayNumber = finder.castView(view, R.id.tvTodayNumber, "field 'tvTodayNumber'");
    view = finder.findRequiredView(source, R.id.tvYesterdayNumber, "field 'tvYesterdayNumber'");
    target.tvYesterdayNumber = finder.castView(view, R.id.tvYesterdayNumber, "field 'tvYesterdayNumber'");
    view = finder.findRequiredView(source, R.id.tv30Number, "field 'tv30Number'");
    target.tv30Number = finder.castView(view, R.id.tv30Number, "field 'tv30Number'");
    view = finder.findRequiredView(source, R.id.tvAllNumber, "field 'tvAllNumber'");
    target.tvAllNumber = finder.castView(view, R.id.tvAllNumber, "field 'tvAllNumber'");
    view = finder.findRequiredView(source, R.id.layoutRoute, "field 'layoutRoute'");
    target.layoutRoute = finder.castView(view, R.id.layoutRoute, "field 'layoutRoute'");
    view = finder.findRequiredView(source, R.id.layoutNoRoute, "field 'layoutNoRoute' and method 'gotoRouteMarket'");
    target.layoutNoRoute = finder.castView(view, R.id.layoutNoRoute, "field 'layoutNoRoute'");
    view.setOnClickListener(new ShopRouteMarketClickListener(this, target));
  }

  /**
   * Leaves the fragment with no view references after its view is destroyed.
   */
  @Override public void unbind(T target) {
    target.tvTodayNumber = null;
    target.tvYesterdayNumber = null;
    target.tv30Number = null;
    target.tvAllNumber = null;
    target.layoutRoute = null;
    target.layoutNoRoute = null;
  }
}
