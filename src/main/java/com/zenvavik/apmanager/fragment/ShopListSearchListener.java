/*
 * Search listener that, on each text change, stores the keyword as the fragment's area filter,
 * shows a loading message and reloads the first page.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.xrefresh.XSearchListener;

class ShopListSearchListener implements XSearchListener {
    final ShopListFragment fragment;

    ShopListSearchListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onTextChanged(String keyword) {
        this.fragment.area = keyword;
        this.fragment.showLoading("搜索中");
        this.fragment.loadFirstPage();
    }
}
