/*
 * Debounced click handler that calls ShopAddActivity.selectBusinessTime, so a burst of quick taps
 * opens the business-time picker only once.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectBusinessTimeClickListener extends DebouncingOnClickListener {
  final ShopAddActivity$$ViewBinder binder;
  final ShopAddActivity activity;

  SelectBusinessTimeClickListener(ShopAddActivity$$ViewBinder binder, ShopAddActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.selectBusinessTime();
  }
}
