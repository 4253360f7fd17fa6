/*
 * Debounced click handler created with MineFragment's view binder; each accepted click calls
 * gotoAboutActivity on the fragment, and near-simultaneous clicks are dropped.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineAboutClickListener extends DebouncingOnClickListener {

    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineAboutClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.gotoAboutActivity();
    }
}
