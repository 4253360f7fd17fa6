/*
 * Debounced ButterKnife click handler for ShopManageFragment that drops rapid repeat clicks and
 * sends each accepted click to gotoNoPushUserActivity, ignoring which view was clicked.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopManageNoPushUserClickListener extends DebouncingOnClickListener {
  final ShopManageFragment$$ViewBinder binder;
  final ShopManageFragment fragment;

  ShopManageNoPushUserClickListener(ShopManageFragment$$ViewBinder binder, ShopManageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoNoPushUserActivity();
  }
}
