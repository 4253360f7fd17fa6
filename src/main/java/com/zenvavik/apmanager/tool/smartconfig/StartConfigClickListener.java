/*
 * Click listener created by the SmartConfigInputFragment view binder. Its debouncing base class
 * drops rapid repeat clicks, and doClick then calls startConfig. The stored binder is not read.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartConfigClickListener extends DebouncingOnClickListener {
    final SmartConfigInputFragment$$ViewBinder binder;
    final SmartConfigInputFragment fragment;

    StartConfigClickListener(SmartConfigInputFragment$$ViewBinder binder, SmartConfigInputFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.startConfig();
    }
}
