/*
 * Debounced click handler that calls gotoVisitorStatTodayActivity on VisitorStatActivity; a repeat
 * tap arriving before the listener re-enables is dropped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorStatTodayClickListener extends DebouncingOnClickListener {

    final VisitorStatActivity$$ViewBinder binder;
    final VisitorStatActivity activity;
    VisitorStatTodayClickListener(VisitorStatActivity$$ViewBinder binder, VisitorStatActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.gotoVisitorStatTodayActivity();
    }

}
