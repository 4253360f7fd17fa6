/*
 * Shop list item listener. A tap opens that position's detail, and a long press stores the shop as
 * pendingDeleteShop and asks to confirm deleting it by merchant id.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import com.zenvavik.apmanager.adapter.ShopItemListener;
import com.zenvavik.apmanager.bean.Shop;

class ShopListItemClickListener implements ShopItemListener {
    final ShopListFragment fragment;

    ShopListItemClickListener(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        this.fragment.openShopDetail(position);
    }

    @Override
    public void onItemLongClick(View view, int position) {
        // Position indexes fragment.shopList directly, so the adapter must show that same list in
        // the same order.
        this.fragment.pendingDeleteShop = this.fragment.shopList.get(position);
        this.fragment.confirmDelete(this.fragment.pendingDeleteShop.getMerchantId());
    }
}
