/*
 * Click handler for the create-shop empty view that ShopEmptyCheckTask shows; it reaches
 * ShopListFragment through the task's fragment field and calls openCreateShop.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

class CreateShopClickListener implements View.OnClickListener {
    final ShopEmptyCheckTask owner;

    CreateShopClickListener(ShopEmptyCheckTask shopEmptyCheckTask) {
        this.owner = shopEmptyCheckTask;
    }

    @Override
    public void onClick(View v) {
        this.owner.fragment.openCreateShop();
    }
}
