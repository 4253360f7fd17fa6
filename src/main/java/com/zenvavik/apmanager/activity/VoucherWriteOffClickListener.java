/*
 * Debounced click handler for VoucherWriteOffActivity that calls writeOffVoucher; the
 * DebouncingOnClickListener base suppresses rapid repeat taps, so a burst of taps is not passed on
 * each time.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherWriteOffClickListener extends DebouncingOnClickListener {
  final VoucherWriteOffActivity$$ViewBinder binder;
  final VoucherWriteOffActivity activity;

  VoucherWriteOffClickListener(VoucherWriteOffActivity$$ViewBinder binder,
                               VoucherWriteOffActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.writeOffVoucher();
  }

}
