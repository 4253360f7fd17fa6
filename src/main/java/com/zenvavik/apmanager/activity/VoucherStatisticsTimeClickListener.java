/*
 * Debounced click handler that calls showTime on VoucherStatisticsActivity; quick repeat taps are
 * suppressed by the DebouncingOnClickListener base.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VoucherStatisticsTimeClickListener extends DebouncingOnClickListener {
  final VoucherStatisticsActivity$$ViewBinder binder;
  final VoucherStatisticsActivity activity;

  VoucherStatisticsTimeClickListener(VoucherStatisticsActivity$$ViewBinder binder,
      VoucherStatisticsActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.showTime();
  }
}
