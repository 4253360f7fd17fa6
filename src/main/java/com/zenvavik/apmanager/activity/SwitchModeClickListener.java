/*
 * Debounced click handler that passes the clicked view to ProbeModeSettingActivity.switchMode, so
 * the activity can tell which bound control was pressed.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SwitchModeClickListener extends DebouncingOnClickListener {
  final ProbeModeSettingActivity$$ViewBinder binder;
  final ProbeModeSettingActivity activity;

  SwitchModeClickListener(ProbeModeSettingActivity$$ViewBinder binder, ProbeModeSettingActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.switchMode(view);
  }
}
