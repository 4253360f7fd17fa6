/*
 * Debounced ButterKnife click handler for ShopRouteFragment that drops rapid repeat clicks and
 * sends each accepted click to gotoRouteMarket, ignoring which view was clicked.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopRouteMarketClickListener extends DebouncingOnClickListener {
  final ShopRouteFragment$$ViewBinder binder;
  final ShopRouteFragment fragment;

  ShopRouteMarketClickListener(ShopRouteFragment$$ViewBinder binder, ShopRouteFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoRouteMarket();
  }
}
