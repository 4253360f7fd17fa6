/*
 * Calls restoreRange on the detection settings screen for a debounced tap; the 5G range restore
 * has its own listener and method, so the two ranges are restored separately.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeDetectRestoreRangeClickListener extends DebouncingOnClickListener {
    final ProbeDetectSettingsActivity$$ViewBinder binder;
    final ProbeDetectSettingsActivity target;

    ProbeDetectRestoreRangeClickListener(ProbeDetectSettingsActivity$$ViewBinder probeDetectSettingsActivity$$ViewBinder, ProbeDetectSettingsActivity probeDetectSettingsActivity) {
        this.binder = probeDetectSettingsActivity$$ViewBinder;
        this.target = probeDetectSettingsActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.restoreRange();
    }
}
