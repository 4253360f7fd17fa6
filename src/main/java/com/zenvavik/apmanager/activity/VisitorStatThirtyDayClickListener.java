/*
 * Debounced click handler that calls gotoVisitorStatThirtydayActivity on VisitorStatActivity; a
 * repeat tap arriving before the listener re-enables is dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorStatThirtyDayClickListener extends DebouncingOnClickListener {

    final VisitorStatActivity$$ViewBinder binder;
    final VisitorStatActivity activity;
    VisitorStatThirtyDayClickListener(VisitorStatActivity$$ViewBinder binder, VisitorStatActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.gotoVisitorStatThirtydayActivity();
    }

}
