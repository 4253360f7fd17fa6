/*
 * One of two mode controls on the probe-added screen; both pass the tapped view to switchMode, so
 * the screen tells the modes apart from the view, not from the listener.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeAddSwitchModeClickListener extends DebouncingOnClickListener {
    final ProbeAddSuccessActivity$$ViewBinder binder;
    final ProbeAddSuccessActivity target;

    ProbeAddSwitchModeClickListener(ProbeAddSuccessActivity$$ViewBinder probeAddSuccessActivity$$ViewBinder, ProbeAddSuccessActivity probeAddSuccessActivity) {
        this.binder = probeAddSuccessActivity$$ViewBinder;
        this.target = probeAddSuccessActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.switchMode(p);
    }
}
