/*
 * Debounced click handler created with MineFragment's view binder; each accepted click calls
 * logout on the fragment, and near-simultaneous clicks are dropped.
 */
package com.zenvavik.apmanager.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MineLogoutClickListener extends DebouncingOnClickListener {

    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    MineLogoutClickListener(MineFragment$$ViewBinder binder, MineFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.logout();
    }
}
