/*
 * On the probe configuration failure screen, a debounced tap on add-more calls addMore with no
 * arguments, so the screen decides on its own what adding another probe involves.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeConfigFailureAddMoreClickListener extends DebouncingOnClickListener {
    final ProbeConfigFailureActivity$$ViewBinder binder;
    final ProbeConfigFailureActivity target;

    ProbeConfigFailureAddMoreClickListener(ProbeConfigFailureActivity$$ViewBinder probeConfigFailureActivity$$ViewBinder, ProbeConfigFailureActivity probeConfigFailureActivity) {
        this.binder = probeConfigFailureActivity$$ViewBinder;
        this.target = probeConfigFailureActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.addMore();
    }
}
