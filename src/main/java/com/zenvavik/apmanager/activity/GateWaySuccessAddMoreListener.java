/*
 * Calls addMore on the gateway success activity when a bound view is clicked. The debouncing base
 * class keeps a quick second click from running it twice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GateWaySuccessAddMoreListener extends DebouncingOnClickListener {

    final GateWayAddSuccessActivity$$ViewBinder viewBinder;
    final GateWayAddSuccessActivity activity;

    GateWaySuccessAddMoreListener(GateWayAddSuccessActivity$$ViewBinder viewBinder, GateWayAddSuccessActivity activity) {
        this.viewBinder = viewBinder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.addMore();
    }
}
