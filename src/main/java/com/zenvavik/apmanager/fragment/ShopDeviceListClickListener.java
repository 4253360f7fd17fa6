/*
 * Debounced click handler that calls gotoDeviceListActivity on the ShopManageFragment given at
 * construction; DebouncingOnClickListener drops repeat taps that come too close together before
 * doClick runs.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDeviceListClickListener extends DebouncingOnClickListener {
    final ShopManageFragment$$ViewBinder binder;
    final ShopManageFragment fragment;

    ShopDeviceListClickListener(ShopManageFragment$$ViewBinder binder, ShopManageFragment shopManageFragment) {
        super();
        this.binder = binder;
        this.fragment = shopManageFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.gotoDeviceListActivity();
    }
}
