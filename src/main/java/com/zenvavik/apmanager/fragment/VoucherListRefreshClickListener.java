/*
 * Plain View.OnClickListener, with no debouncing, that calls VoucherListFragment.onRefreshClick on
 * every click.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class VoucherListRefreshClickListener implements View.OnClickListener {
  final VoucherListFragment fragment;

  VoucherListRefreshClickListener(VoucherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onRefreshClick();
  }
}
