/*
 * Click listener created by the SmartConfigInputFragment view binder. Its debouncing base class
 * drops rapid repeat clicks, and doClick then calls showProblem1. The stored binder is not read.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Problem1ClickListener extends DebouncingOnClickListener {
    final SmartConfigInputFragment$$ViewBinder binder;
    final SmartConfigInputFragment fragment;

    Problem1ClickListener(SmartConfigInputFragment$$ViewBinder binder, SmartConfigInputFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.showProblem1();
    }
}
