/*
 * Click listener created by the SmartConfigFailedFragment view binder. ButterKnife's debouncing
 * base class drops rapid repeat clicks, and doClick then calls the fragment's cancel. The stored
 * binder reference is never read here.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelClickListener extends DebouncingOnClickListener {
    final SmartConfigFailedFragment$$ViewBinder binder;
    final SmartConfigFailedFragment fragment;

    CancelClickListener(SmartConfigFailedFragment$$ViewBinder binder, SmartConfigFailedFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.cancel();
    }
}
