/*
 * Calls toggleDebug on the probe debug screen for a debounced tap; no view is passed, so the
 * screen alone decides what the toggle does.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeDebugToggleClickListener extends DebouncingOnClickListener {
    final ProbeDebugActivity$$ViewBinder binder;
    final ProbeDebugActivity target;

    ProbeDebugToggleClickListener(ProbeDebugActivity$$ViewBinder probeDebugActivity$$ViewBinder, ProbeDebugActivity probeDebugActivity) {
        this.binder = probeDebugActivity$$ViewBinder;
        this.target = probeDebugActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.toggleDebug();
    }
}
