/*
 * On each click it puts the fragment into its loading state first, so the indicator is up before
 * loadPage restarts the list from page 1.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class VoucherListReloadClickListener implements View.OnClickListener {
  final VoucherListFragment fragment;

  VoucherListReloadClickListener(VoucherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.showLoading("加载中");
    fragment.loadPage(1);
  }
}
