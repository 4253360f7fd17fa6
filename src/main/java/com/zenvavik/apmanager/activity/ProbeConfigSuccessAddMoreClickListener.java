/*
 * On the probe configuration success screen, a debounced tap calls addMore, the same action the
 * failure and probe-added screens offer through their own add-more listeners.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeConfigSuccessAddMoreClickListener extends DebouncingOnClickListener {
    final ProbeConfigSuccessActivity$$ViewBinder binder;
    final ProbeConfigSuccessActivity target;

    ProbeConfigSuccessAddMoreClickListener(ProbeConfigSuccessActivity$$ViewBinder probeConfigSuccessActivity$$ViewBinder, ProbeConfigSuccessActivity probeConfigSuccessActivity) {
        this.binder = probeConfigSuccessActivity$$ViewBinder;
        this.target = probeConfigSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.addMore();
    }
}
