/*
 * Debounced ButterKnife click handler for VoucherSeqScanFragment that drops rapid repeat clicks
 * and calls gotoHelpActivity once per accepted click, ignoring the clicked view.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherSeqScanHelpClickListener extends DebouncingOnClickListener {
  final VoucherSeqScanFragment$$ViewBinder binder;
  final VoucherSeqScanFragment fragment;

  VoucherSeqScanHelpClickListener(VoucherSeqScanFragment$$ViewBinder binder, VoucherSeqScanFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.gotoHelpActivity();
  }
}
