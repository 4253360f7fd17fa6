/*
 * Click listener created by the SmartConfigFailedFragment view binder. ButterKnife's debouncing
 * base class drops rapid repeat clicks, and doClick then calls the fragment's retry. The binder
 * reference is kept but not read.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RetryClickListener extends DebouncingOnClickListener {
    final SmartConfigFailedFragment$$ViewBinder binder;
    final SmartConfigFailedFragment fragment;

    RetryClickListener(SmartConfigFailedFragment$$ViewBinder binder, SmartConfigFailedFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.retry();
    }
}
