/*
 * Second mode control on the probe-added screen, identical in effect to the other switch listener:
 * a debounced tap hands its view to switchMode, which picks the mode from it.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeAddSwitchModeTapListener extends DebouncingOnClickListener {
    final ProbeAddSuccessActivity$$ViewBinder binder;
    final ProbeAddSuccessActivity target;

    ProbeAddSwitchModeTapListener(ProbeAddSuccessActivity$$ViewBinder probeAddSuccessActivity$$ViewBinder, ProbeAddSuccessActivity probeAddSuccessActivity) {
        this.binder = probeAddSuccessActivity$$ViewBinder;
        this.target = probeAddSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.switchMode(p);
    }
}
