/*
 * Click handler whose clicks are debounced by DebouncingOnClickListener, so clicks arriving
 * together are collapsed into one; each accepted click calls the fragment's gotoHelpActivity.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceSeqInputHelpClickListener extends DebouncingOnClickListener {

    final DeviceSeqInputFragment$$ViewBinder binder;
    final DeviceSeqInputFragment fragment;

    DeviceSeqInputHelpClickListener(DeviceSeqInputFragment$$ViewBinder binder, DeviceSeqInputFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.gotoHelpActivity();
    }
}
