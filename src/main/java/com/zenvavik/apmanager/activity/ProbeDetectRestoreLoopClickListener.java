/*
 * Forwards a debounced tap to restoreLoop on the detection settings screen; the screen method
 * takes no arguments, so this listener only decides which restore action runs.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeDetectRestoreLoopClickListener extends DebouncingOnClickListener {
    final ProbeDetectSettingsActivity$$ViewBinder binder;
    final ProbeDetectSettingsActivity target;

    ProbeDetectRestoreLoopClickListener(ProbeDetectSettingsActivity$$ViewBinder probeDetectSettingsActivity$$ViewBinder, ProbeDetectSettingsActivity probeDetectSettingsActivity) {
        this.binder = probeDetectSettingsActivity$$ViewBinder;
        this.target = probeDetectSettingsActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.restoreLoop();
    }
}
