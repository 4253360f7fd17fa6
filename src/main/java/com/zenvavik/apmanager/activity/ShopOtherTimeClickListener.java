/*
 * Calls showTime on the activity when the bound view is clicked. ButterKnife's debouncing base
 * ignores rapid repeat clicks on the same view.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopOtherTimeClickListener extends DebouncingOnClickListener {
    final ShopOtherActivity$$ViewBinder binder;
    final ShopOtherActivity activity;

    ShopOtherTimeClickListener(ShopOtherActivity$$ViewBinder binder, ShopOtherActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.showTime();
    }
}
