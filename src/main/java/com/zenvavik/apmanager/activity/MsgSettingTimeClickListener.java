/*
 * Opens the time selection on a debounced click by calling selectTime, without passing the tapped
 * view; the time-range listener calls the same method, so both controls behave identically.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgSettingTimeClickListener extends DebouncingOnClickListener {
    final MsgSettingActivity$$ViewBinder binder;
    final MsgSettingActivity target;

    MsgSettingTimeClickListener(MsgSettingActivity$$ViewBinder msgSettingActivity$$ViewBinder, MsgSettingActivity msgSettingActivity) {
        this.binder = msgSettingActivity$$ViewBinder;
        this.target = msgSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.selectTime();
    }
}
