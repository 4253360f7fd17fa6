/*
 * Maps the refresh callback to loading page 1 and the load-more callback to the page after the
 * fragment's currentPage.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class VoucherListRefreshListener implements RefreshListener {
  final VoucherListFragment fragment;

  VoucherListRefreshListener(VoucherListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    fragment.loadPage(1);
  }

  @Override
  public void onLoadMore() {
    // Example: with currentPage at 3, load-more requests page 4.
    fragment.loadPage(fragment.currentPage + 1);
  }
}
