/*
 * Click listener created by the SmartConfigInputFragment view binder. Its debouncing base class
 * drops rapid repeat clicks, and doClick then calls gotoWifiSettings. The stored binder is not
 * read.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiSettingsClickListener extends DebouncingOnClickListener {
    final SmartConfigInputFragment$$ViewBinder binder;
    final SmartConfigInputFragment fragment;

    WifiSettingsClickListener(SmartConfigInputFragment$$ViewBinder binder, SmartConfigInputFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.gotoWifiSettings();
    }
}
