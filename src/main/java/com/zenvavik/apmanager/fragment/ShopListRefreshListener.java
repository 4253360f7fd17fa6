package com.zenvavik.apmanager.fragment;

import android.view.View;

import com.zenvavik.apmanager.xrefresh.XRefreshListener;

class ShopListRefreshListener implements XRefreshListener {
    final ShopListFragment fragment;

    ShopListRefreshListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    /**
     * Pull-to-refresh resets both the list and the filter menu.
     */
    @Override
    public void onRefresh(View portrait) {
        this.fragment.reset();
        this.fragment.filterMenu.reset();
    }
}
