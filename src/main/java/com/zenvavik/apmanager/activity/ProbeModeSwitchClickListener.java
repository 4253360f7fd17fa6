/*
 * Forwards a debounced tap on a mode control of the probe mode settings screen to switchMode with
 * the tapped view, which lets one listener type serve controls the screen tells apart by view.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProbeModeSwitchClickListener extends DebouncingOnClickListener {
    final ProbeModeSettingActivity$$ViewBinder binder;
    final ProbeModeSettingActivity target;

    ProbeModeSwitchClickListener(ProbeModeSettingActivity$$ViewBinder probeModeSettingActivity$$ViewBinder, ProbeModeSettingActivity probeModeSettingActivity) {
        this.binder = probeModeSettingActivity$$ViewBinder;
        this.target = probeModeSettingActivity;
    }

    @Override
    public void doClick(View p) {
        this.target.switchMode(p);
    }
}
