/*
 * Starts adding a user to the no-push list when the add control gets a debounced click, calling
 * the screen's add method with no arguments, so the screen gathers the input itself.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NoPushUserAddClickListener extends DebouncingOnClickListener {
    final NoPushUserActivity$$ViewBinder binder;
    final NoPushUserActivity target;

    NoPushUserAddClickListener(NoPushUserActivity$$ViewBinder noPushUserActivity$$ViewBinder, NoPushUserActivity noPushUserActivity) {
        this.binder = noPushUserActivity$$ViewBinder;
        this.target = noPushUserActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.add();
    }
}
