/*
 * Returns from the probe configuration success screen via backToShopActivity on a debounced tap,
 * matching the back listeners of the failure and probe-added screens, which call the same-named
 * method.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeConfigSuccessBackClickListener extends DebouncingOnClickListener {
    final ProbeConfigSuccessActivity$$ViewBinder binder;
    final ProbeConfigSuccessActivity target;

    ProbeConfigSuccessBackClickListener(ProbeConfigSuccessActivity$$ViewBinder probeConfigSuccessActivity$$ViewBinder, ProbeConfigSuccessActivity probeConfigSuccessActivity) {
        this.binder = probeConfigSuccessActivity$$ViewBinder;
        this.target = probeConfigSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.backToShopActivity();
    }
}
