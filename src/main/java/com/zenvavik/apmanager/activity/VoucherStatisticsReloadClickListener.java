/*
 * Reload click handler that makes VoucherStatisticsActivity load again from page 1, using its
 * current query range.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class VoucherStatisticsReloadClickListener implements View.OnClickListener {
  final VoucherStatisticsActivity activity;

  VoucherStatisticsReloadClickListener(VoucherStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.loadPage(1);
  }
}
