/*
 * Forwards debounced clicks on a ButterKnife-bound view to the fragment's setVoucherSeq, keeping
 * the binder and finder it was built with.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

class SetVoucherSeqClickListener6 extends DebouncingOnClickListener {
  final VoucherSeqInputFragment$$ViewBinder binder;
  final ButterKnife.Finder finder;
  final VoucherSeqInputFragment fragment;

  SetVoucherSeqClickListener6(VoucherSeqInputFragment$$ViewBinder binder, VoucherSeqInputFragment fragment, ButterKnife.Finder finder) {
    this.binder = binder;
    this.finder = finder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // castParam casts the clicked view to the type of setVoucherSeq's first parameter, index 0,
    // before the call.
    fragment.setVoucherSeq(finder.castParam(view, "doClick", 0, "setVoucherSeq", 0));
  }
}
