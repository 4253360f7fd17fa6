/*
 * Calls createShop on the activity when the bound view is clicked. ButterKnife's debouncing base
 * ignores rapid repeat clicks, so a quick double tap does not reach createShop twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopOtherCreateClickListener extends DebouncingOnClickListener {
    final ShopOtherActivity$$ViewBinder binder;
    final ShopOtherActivity activity;

    ShopOtherCreateClickListener(ShopOtherActivity$$ViewBinder binder, ShopOtherActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.createShop();
    }
}
