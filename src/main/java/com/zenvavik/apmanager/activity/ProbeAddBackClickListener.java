/*
 * Sends a debounced click on the back control of the probe-added screen to backToShopActivity;
 * taps arriving before the base class re-enables clicks are dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeAddBackClickListener extends DebouncingOnClickListener {
    final ProbeAddSuccessActivity$$ViewBinder binder;
    final ProbeAddSuccessActivity target;

    ProbeAddBackClickListener(ProbeAddSuccessActivity$$ViewBinder probeAddSuccessActivity$$ViewBinder, ProbeAddSuccessActivity probeAddSuccessActivity) {
        this.binder = probeAddSuccessActivity$$ViewBinder;
        this.target = probeAddSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.backToShopActivity();
    }
}
