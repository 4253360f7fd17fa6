package com.zenvavik.apmanager.fragment;

import android.view.View;

import com.zenvavik.apmanager.xrefresh.XRefreshListener;

class ShopListRefreshListener implements XRefreshListener {
    final ShopListFragment fragment;

    ShopListRefreshListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    /**
     * The filter button resets the list and opens the filter menu.
     */
    @Override
    public void onButtonClick(View portrait) {
        this.fragment.reset();
        this.fragment.filterMenu.open();
    }
}
