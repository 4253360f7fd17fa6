/*
 * Calls restore5gRange on the detection settings screen when its control gets a debounced tap;
 * each restore control has its own listener, so no view is passed to tell them apart.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeDetectRestore5gRangeClickListener extends DebouncingOnClickListener {
    final ProbeDetectSettingsActivity$$ViewBinder binder;
    final ProbeDetectSettingsActivity target;

    ProbeDetectRestore5gRangeClickListener(ProbeDetectSettingsActivity$$ViewBinder probeDetectSettingsActivity$$ViewBinder, ProbeDetectSettingsActivity probeDetectSettingsActivity) {
        this.binder = probeDetectSettingsActivity$$ViewBinder;
        this.target = probeDetectSettingsActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.restore5gRange();
    }
}
