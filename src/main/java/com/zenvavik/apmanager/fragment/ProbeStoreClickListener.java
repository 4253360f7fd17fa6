/*
 * Debounced click handler that calls gotoProbeStore on the ProbeNoDataFragment given at
 * construction; DebouncingOnClickListener drops repeat taps that come too close together before
 * doClick runs.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeStoreClickListener extends DebouncingOnClickListener {
    final ProbeNoDataFragment$$ViewBinder binder;
    final ProbeNoDataFragment fragment;

    ProbeStoreClickListener(ProbeNoDataFragment$$ViewBinder binder, ProbeNoDataFragment probeNoDataFragment) {
        super();
        this.binder = binder;
        this.fragment = probeNoDataFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.gotoProbeStore();
    }
}
