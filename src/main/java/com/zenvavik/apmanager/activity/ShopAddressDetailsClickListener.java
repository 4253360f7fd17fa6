/*
 * Opens the detailed shop address screen when the bound view is clicked. ButterKnife's debouncing
 * base calls doClick and ignores rapid repeat clicks.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopAddressDetailsClickListener extends DebouncingOnClickListener {
    final ShopAddressActivity$$ViewBinder binder;
    final ShopAddressActivity activity;

    ShopAddressDetailsClickListener(ShopAddressActivity$$ViewBinder binder, ShopAddressActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.gotoShopDetailsAddressActivity();
    }
}
