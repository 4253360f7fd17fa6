/*
 * Click handler whose clicks are debounced by DebouncingOnClickListener, so clicks arriving
 * together are collapsed into one; each accepted click calls the fragment's gotoHelpActivity.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceSeqScanHelpClickListener extends DebouncingOnClickListener {

    final DeviceSeqScanFragment$$ViewBinder binder;
    final DeviceSeqScanFragment fragment;

    DeviceSeqScanHelpClickListener(DeviceSeqScanFragment$$ViewBinder binder, DeviceSeqScanFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.gotoHelpActivity();
    }
}
