/*
 * Retries probe configuration from the failure screen by calling retry on a debounced tap; the
 * tapped view is not passed, so retry depends only on the screen's own state.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeConfigFailureRetryClickListener extends DebouncingOnClickListener {
    final ProbeConfigFailureActivity$$ViewBinder binder;
    final ProbeConfigFailureActivity target;

    ProbeConfigFailureRetryClickListener(ProbeConfigFailureActivity$$ViewBinder probeConfigFailureActivity$$ViewBinder, ProbeConfigFailureActivity probeConfigFailureActivity) {
        this.binder = probeConfigFailureActivity$$ViewBinder;
        this.target = probeConfigFailureActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.retry();
    }
}
