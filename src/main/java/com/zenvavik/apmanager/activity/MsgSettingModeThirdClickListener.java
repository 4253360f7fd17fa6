/*
 * Click handler for another mode option; the debouncing base class drops rapid repeat taps, and
 * any tap that gets through calls selectMode with the view, so the view's identity carries the
 * choice.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MsgSettingModeThirdClickListener extends DebouncingOnClickListener {
    final MsgSettingActivity$$ViewBinder binder;
    final MsgSettingActivity target;

    MsgSettingModeThirdClickListener(MsgSettingActivity$$ViewBinder msgSettingActivity$$ViewBinder, MsgSettingActivity msgSettingActivity) {
        this.binder = msgSettingActivity$$ViewBinder;
        this.target = msgSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.selectMode(p);
    }
}
