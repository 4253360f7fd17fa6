/*
 * Debounced click handler that calls ShopAddActivity.selectShopType, so a burst of quick taps
 * opens the type picker only once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectShopTypeClickListener extends DebouncingOnClickListener {
  final ShopAddActivity$$ViewBinder binder;
  final ShopAddActivity activity;

  SelectShopTypeClickListener(ShopAddActivity$$ViewBinder binder, ShopAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectShopType();
  }
}
