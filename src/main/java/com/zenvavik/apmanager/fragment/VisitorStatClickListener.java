/*
 * Debounced click handler that calls gotoVisitorStatTodayActivity on the ProbeLakeDataFragment
 * given at construction; DebouncingOnClickListener drops repeat taps that come too close together
 * before doClick runs.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VisitorStatClickListener extends DebouncingOnClickListener {
    final ProbeLakeDataFragment$$ViewBinder binder;
    final ProbeLakeDataFragment fragment;

    VisitorStatClickListener(ProbeLakeDataFragment$$ViewBinder binder, ProbeLakeDataFragment probeLakeDataFragment) {
        super();
        this.binder = binder;
        this.fragment = probeLakeDataFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.gotoVisitorStatTodayActivity();
    }
}
