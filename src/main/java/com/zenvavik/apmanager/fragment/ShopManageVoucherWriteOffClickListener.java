/*
 * Debounced ButterKnife click handler for ShopManageFragment that drops rapid repeat clicks and
 * sends each accepted click to gotoVoucherWriteOff1Activity, ignoring which view was clicked.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopManageVoucherWriteOffClickListener extends DebouncingOnClickListener {
  final ShopManageFragment$$ViewBinder binder;
  final ShopManageFragment fragment;

  ShopManageVoucherWriteOffClickListener(ShopManageFragment$$ViewBinder binder, ShopManageFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoVoucherWriteOff1Activity();
  }
}
