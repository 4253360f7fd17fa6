/*
 * Calls gotoShopEditActivity on the shop detail activity when the bound view is clicked.
 * ButterKnife's debouncing base ignores rapid repeat clicks.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailEditClickListener extends DebouncingOnClickListener {
    final ShopDetailActivity$$ViewBinder binder;
    final ShopDetailActivity activity;

    ShopDetailEditClickListener(ShopDetailActivity$$ViewBinder binder, ShopDetailActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.gotoShopEditActivity();
    }
}
