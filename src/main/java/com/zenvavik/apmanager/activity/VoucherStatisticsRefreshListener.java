/*
 * Pull-to-refresh hooks for VoucherStatisticsActivity: a refresh reloads page 1, and load-more
 * requests the page after lastPage.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class VoucherStatisticsRefreshListener implements RefreshListener {
  final VoucherStatisticsActivity activity;

  VoucherStatisticsRefreshListener(VoucherStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override public void onLoadMore() {
    int page = activity.lastPage;
    // For example, lastPage 3 loads page 4.
    activity.loadPage(page + 1);
  }

  @Override public void onRefresh() {
    activity.loadPage(1);
  }
}
