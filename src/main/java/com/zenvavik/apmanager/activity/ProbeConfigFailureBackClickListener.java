/*
 * Leaves the probe configuration failure screen through backToShopActivity when the back control
 * is tapped; taps that land before the debouncing base class re-enables clicks are dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeConfigFailureBackClickListener extends DebouncingOnClickListener {
    final ProbeConfigFailureActivity$$ViewBinder binder;
    final ProbeConfigFailureActivity target;

    ProbeConfigFailureBackClickListener(ProbeConfigFailureActivity$$ViewBinder probeConfigFailureActivity$$ViewBinder, ProbeConfigFailureActivity probeConfigFailureActivity) {
        this.binder = probeConfigFailureActivity$$ViewBinder;
        this.target = probeConfigFailureActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.backToShopActivity();
    }
}
