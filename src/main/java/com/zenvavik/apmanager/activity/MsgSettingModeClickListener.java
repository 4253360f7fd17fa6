/*
 * Forwards a debounced click on its view to the settings screen's selectMode, passing the clicked
 * view itself so the screen can tell which mode option was tapped.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgSettingModeClickListener extends DebouncingOnClickListener {
    final MsgSettingActivity$$ViewBinder binder;
    final MsgSettingActivity target;

    MsgSettingModeClickListener(MsgSettingActivity$$ViewBinder msgSettingActivity$$ViewBinder, MsgSettingActivity msgSettingActivity) {
        this.binder = msgSettingActivity$$ViewBinder;
        this.target = msgSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.selectMode(p);
    }
}
