/*
 * Same path as the other mode listeners: a click that passes the debouncing base class reaches
 * selectMode with the tapped view, and the screen decides the mode from that view.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgSettingModeSecondClickListener extends DebouncingOnClickListener {
    final MsgSettingActivity$$ViewBinder binder;
    final MsgSettingActivity target;

    MsgSettingModeSecondClickListener(MsgSettingActivity$$ViewBinder msgSettingActivity$$ViewBinder, MsgSettingActivity msgSettingActivity) {
        this.binder = msgSettingActivity$$ViewBinder;
        this.target = msgSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.selectMode(p);
    }
}
