/*
 * Debounced click handler that calls gotoDeviceUserActivity on the ShopManageFragment given at
 * construction; DebouncingOnClickListener drops repeat taps that come too close together before
 * doClick runs.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDeviceUserClickListener extends DebouncingOnClickListener {
    final ShopManageFragment$$ViewBinder binder;
    final ShopManageFragment fragment;

    ShopDeviceUserClickListener(ShopManageFragment$$ViewBinder binder, ShopManageFragment shopManageFragment) {
        super();
        this.binder = binder;
        this.fragment = shopManageFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.gotoDeviceUserActivity();
    }
}
