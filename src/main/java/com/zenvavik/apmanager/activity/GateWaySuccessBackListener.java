/*
 * Returns from the gateway success screen to the shop screen through the activity when a bound
 * view is clicked. The debouncing base class ignores quick repeat clicks.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GateWaySuccessBackListener extends DebouncingOnClickListener {

    final GateWayAddSuccessActivity$$ViewBinder viewBinder;
    final GateWayAddSuccessActivity activity;

    GateWaySuccessBackListener(GateWayAddSuccessActivity$$ViewBinder viewBinder, GateWayAddSuccessActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.backToShopActivity();
    }
}
