/*
 * Debounced click handler that calls ShopAddActivity.inputShopName, so rapid repeated taps start
 * the shop-name input only once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputShopNameClickListener extends DebouncingOnClickListener {
  final ShopAddActivity$$ViewBinder binder;
  final ShopAddActivity activity;

  InputShopNameClickListener(ShopAddActivity$$ViewBinder binder, ShopAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.inputShopName();
  }
}
