/*
 * Debounced ButterKnife click handler for VoucherSeqInputFragment that drops rapid repeat clicks
 * and calls delete once per accepted click, ignoring the clicked view.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherSeqInputDeleteClickListener extends DebouncingOnClickListener {
  final VoucherSeqInputFragment$$ViewBinder binder;
  final VoucherSeqInputFragment fragment;

  VoucherSeqInputDeleteClickListener(VoucherSeqInputFragment$$ViewBinder binder, VoucherSeqInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.delete();
  }
}
