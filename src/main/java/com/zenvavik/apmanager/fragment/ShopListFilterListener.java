/*
 * Turns the filter items chosen in the menu into ShopListFragment's phone and name fields, then
 * shows a loading message and reloads the first page.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.bean.CascadeItem;
import com.zenvavik.apmanager.menu.filter.ItemsReceiver;

import java.util.List;

class ShopListFilterListener implements ItemsReceiver {
    final ShopListFragment fragment;

    ShopListFilterListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void receiveItems(List<CascadeItem> items) {
        // Both fields are cleared first, so a null item or a missing position leaves that filter
        // empty instead of keeping an old value. Item 0 gives phone, item 1 gives name, and later
        // items are ignored. For example, items [A, null] set phone to A's value and name to
        // empty.
        this.fragment.phone = "";
        this.fragment.name = "";
        for (int i = 0; i < items.size(); i++) {
            CascadeItem item = items.get(i);
            if (item != null) {
                if (i == 0) {
                    this.fragment.phone = item.getRealValue();
                }
                if (i == 1) {
                    this.fragment.name = item.getRealValue();
                }
            }
        }
        this.fragment.showLoading("搜索中");
        this.fragment.loadFirstPage();
    }
}
