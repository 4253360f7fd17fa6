/*
 * Picks the empty state for ShopListFragment when its shop list is null or has no items. With an
 * active search filter it shows a not-found view with a reset handler; otherwise it shows a
 * create-shop view.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.bean.User;

class ShopEmptyCheckTask implements Runnable {
    final ShopListFragment fragment;

    ShopEmptyCheckTask(ShopListFragment shopListFragment) {
        this.fragment = shopListFragment;
    }

    @Override
    public void run() {
        if (this.fragment.shopList == null || this.fragment.shopList.size() == 0) {
            if (this.fragment.hasSearchFilter()) {
                this.fragment.showEmpty("没有找到店铺", new EmptyRetryClickListener(this));
                return;
            }
            User user = UserHolder.getUser(this.fragment.getActivity());
            // A null user skips only the toast. A user who may not create shops gets the toast,
            // and the create-shop empty view is still shown after it.
            if (user != null && !user.isCanCreateShop()) {
                this.fragment.showToast("暂无店铺信息");
            }
            this.fragment.showEmpty("您还未创建店铺\n立刻创建", new CreateShopClickListener(this));
        }
    }
}
