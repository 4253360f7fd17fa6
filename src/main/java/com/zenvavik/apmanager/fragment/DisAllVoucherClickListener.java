/*
 * Debounced click handler that calls disAllVoucher on the ProbeLakeDataFragment given at
 * construction; DebouncingOnClickListener drops repeat taps that come too close together, so
 * doClick runs once per accepted tap.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DisAllVoucherClickListener extends DebouncingOnClickListener {
    final ProbeLakeDataFragment$$ViewBinder binder;
    final ProbeLakeDataFragment fragment;

    DisAllVoucherClickListener(ProbeLakeDataFragment$$ViewBinder binder, ProbeLakeDataFragment probeLakeDataFragment) {
        super();
        this.binder = binder;
        this.fragment = probeLakeDataFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.disAllVoucher();
    }
}
