/*
 * Calls selectPhoto on the activity when the bound view is clicked. ButterKnife's debouncing base
 * ignores rapid repeat clicks on the same view.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopOtherPhotoClickListener extends DebouncingOnClickListener {
    final ShopOtherActivity$$ViewBinder binder;
    final ShopOtherActivity activity;

    ShopOtherPhotoClickListener(ShopOtherActivity$$ViewBinder binder, ShopOtherActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.selectPhoto();
    }
}
