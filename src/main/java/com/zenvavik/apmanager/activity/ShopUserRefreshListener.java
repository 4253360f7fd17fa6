/*
 * Maps pull-to-refresh to page 1 and load-more to the page after activity.lastPageIndex, so pages
 * count from 1.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class ShopUserRefreshListener implements RefreshListener {
    final ShopUserActivity activity;

    ShopUserRefreshListener(ShopUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        // E.g. a lastPageIndex of 3 requests page 4.
        int n = this.activity.lastPageIndex + 1;
        this.activity.loadPage(n);
    }

    @Override
    public void onRefresh() {
        this.activity.loadPage(1);
    }
}
