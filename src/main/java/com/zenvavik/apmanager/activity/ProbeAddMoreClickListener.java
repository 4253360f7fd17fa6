/*
 * Calls addMore on the probe-added screen when its add-more control is clicked; a tap landing
 * before the debouncing base class re-enables clicks is dropped rather than calling it again.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeAddMoreClickListener extends DebouncingOnClickListener {
    final ProbeAddSuccessActivity$$ViewBinder binder;
    final ProbeAddSuccessActivity target;

    ProbeAddMoreClickListener(ProbeAddSuccessActivity$$ViewBinder probeAddSuccessActivity$$ViewBinder, ProbeAddSuccessActivity probeAddSuccessActivity) {
        this.binder = probeAddSuccessActivity$$ViewBinder;
        this.target = probeAddSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.addMore();
    }
}
