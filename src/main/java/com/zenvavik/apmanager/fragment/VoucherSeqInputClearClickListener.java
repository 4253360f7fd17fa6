/*
 * Debounced ButterKnife click handler for VoucherSeqInputFragment that calls clear on each
 * accepted click; VoucherSeqInputClearTask reaches the same clear method as a Runnable.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherSeqInputClearClickListener extends DebouncingOnClickListener {
  final VoucherSeqInputFragment$$ViewBinder binder;
  final VoucherSeqInputFragment fragment;

  VoucherSeqInputClearClickListener(VoucherSeqInputFragment$$ViewBinder binder, VoucherSeqInputFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.clear();
  }
}
