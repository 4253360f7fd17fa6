/*
 * Retry click handler that makes VoucherStatisticsActivity load page 1 again, keeping its current
 * queryStart and queryEnd.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class VoucherStatisticsRetryClickListener implements View.OnClickListener {
  final VoucherStatisticsActivity activity;

  VoucherStatisticsRetryClickListener(VoucherStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.loadPage(1);
  }
}
