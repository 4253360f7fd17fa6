/*
 * Pull-to-refresh listener. Refresh reloads the first page, and load-more asks for the page after
 * lastPage; for example, a lastPage of 2 requests page 3.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.xrefresh.RefreshListener;

class ShopListLoadMoreListener implements RefreshListener {
    final ShopListFragment fragment;

    ShopListLoadMoreListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onRefresh() {
        this.fragment.loadFirstPage();
    }

    @Override
    public void onLoadMore() {
        this.fragment.loadPage(this.fragment.lastPage + 1);
    }
}
