/*
 * Adapts the adapter's VoucherShareListener callback to VoucherListFragment: each share event
 * passes the VoucherB to shareVoucher and discards the tapped view.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import com.zenvavik.apmanager.adapter.VoucherShareListener;
import com.zenvavik.apmanager.bean.VoucherB;

class VoucherListItemActionListener implements VoucherShareListener {
  final VoucherListFragment fragment;

  VoucherListItemActionListener(VoucherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onShare(View view, VoucherB voucher) {
    fragment.shareVoucher(voucher);
  }
}
