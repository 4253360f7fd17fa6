/*
 * Hands a debounced click on the save control to setMsgSetting; the clicked view is not passed on,
 * so the screen can only use its own state to build the settings.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgSettingSaveClickListener extends DebouncingOnClickListener {
    final MsgSettingActivity$$ViewBinder binder;
    final MsgSettingActivity target;

    MsgSettingSaveClickListener(MsgSettingActivity$$ViewBinder msgSettingActivity$$ViewBinder, MsgSettingActivity msgSettingActivity) {
        this.binder = msgSettingActivity$$ViewBinder;
        this.target = msgSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.setMsgSetting();
    }
}
