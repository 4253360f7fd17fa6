/*
 * Implements the adapter's OnItemClickListener for VoucherListFragment, passing only the clicked
 * position to its onItemClick and discarding the view.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import com.zenvavik.apmanager.adapter.OnItemClickListener;

class VoucherListPositionClickListener implements OnItemClickListener {
  final VoucherListFragment fragment;

  VoucherListPositionClickListener(VoucherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(View view, int position) {
    fragment.onItemClick(position);
  }
}
