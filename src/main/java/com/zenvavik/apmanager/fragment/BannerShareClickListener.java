/*
 * Debounced click handler that calls shareActivity on the BannerFragment it was built with;
 * DebouncingOnClickListener drops repeat taps that come too close together before doClick runs.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BannerShareClickListener extends DebouncingOnClickListener {
    final BannerFragment$$ViewBinder binder;
    final BannerFragment fragment;

    BannerShareClickListener(BannerFragment$$ViewBinder binder, BannerFragment bannerFragment) {
        super();
        this.binder = binder;
        this.fragment = bannerFragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.shareActivity();
    }
}
