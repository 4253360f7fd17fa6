/*
 * Starts probe configuration from the probe-added screen by calling configProbe on a debounced
 * click; the view is not passed, so configProbe works from the screen's own state.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeAddConfigClickListener extends DebouncingOnClickListener {
    final ProbeAddSuccessActivity$$ViewBinder binder;
    final ProbeAddSuccessActivity target;

    ProbeAddConfigClickListener(ProbeAddSuccessActivity$$ViewBinder probeAddSuccessActivity$$ViewBinder, ProbeAddSuccessActivity probeAddSuccessActivity) {
        this.binder = probeAddSuccessActivity$$ViewBinder;
        this.target = probeAddSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.configProbe();
    }
}
