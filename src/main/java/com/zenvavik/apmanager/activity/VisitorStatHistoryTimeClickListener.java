/*
 * Debounced click handler that asks VisitorStatHistoryActivity to show its time choices;
 * DebouncingOnClickListener drops a repeat click that lands before it re-enables.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorStatHistoryTimeClickListener extends DebouncingOnClickListener{

    final VisitorStatHistoryActivity$$ViewBinder binder;
    final VisitorStatHistoryActivity activity;
    VisitorStatHistoryTimeClickListener(VisitorStatHistoryActivity$$ViewBinder binder, VisitorStatHistoryActivity activity){
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.showTime();
    }

}
