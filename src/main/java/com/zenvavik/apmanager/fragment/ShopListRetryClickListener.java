/*
 * Click handler for a shop list retry view; each tap reloads the list from the first page.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class ShopListRetryClickListener implements View.OnClickListener {
    final ShopListFragment fragment;

    ShopListRetryClickListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.loadFirstPage();
    }
}
