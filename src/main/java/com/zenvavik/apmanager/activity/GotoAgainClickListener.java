/*
 * Debounced ButterKnife click handler that calls RegisterSuccessOrCreateShopActivity.gotoAgain for
 * each accepted tap, ignoring which bound view was clicked.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GotoAgainClickListener extends DebouncingOnClickListener {
  final RegisterSuccessOrCreateShopActivity$$ViewBinder binder;
  final RegisterSuccessOrCreateShopActivity activity;

  GotoAgainClickListener(RegisterSuccessOrCreateShopActivity$$ViewBinder binder, RegisterSuccessOrCreateShopActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.gotoAgain();
  }
}
