/*
 * Click handler whose clicks are debounced by DebouncingOnClickListener, so clicks arriving
 * together are collapsed into one; each accepted click calls the fragment's doCheckDeviceSeq.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceSeqInputCheckClickListener extends DebouncingOnClickListener {

    final DeviceSeqInputFragment$$ViewBinder binder;
    final DeviceSeqInputFragment fragment;

    DeviceSeqInputCheckClickListener(DeviceSeqInputFragment$$ViewBinder binder, DeviceSeqInputFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.doCheckDeviceSeq();
    }
}
