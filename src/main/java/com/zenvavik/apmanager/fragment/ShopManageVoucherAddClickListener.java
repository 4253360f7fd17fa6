/*
 * Debounced ButterKnife click handler for ShopManageFragment that drops rapid repeat clicks and
 * sends each accepted click to gotoVoucherAddActivity, ignoring which view was clicked.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopManageVoucherAddClickListener extends DebouncingOnClickListener {
  final ShopManageFragment$$ViewBinder binder;
  final ShopManageFragment fragment;

  ShopManageVoucherAddClickListener(ShopManageFragment$$ViewBinder binder, ShopManageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoVoucherAddActivity();
  }
}
