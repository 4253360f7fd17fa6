/*
 * Checkbox listener without debouncing that passes the new checked state to
 * SetProbeRuleChooseActivity.selectProbe, so both checking and unchecking reach the activity.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;

class SelectProbeCheckListener implements CompoundButton.OnCheckedChangeListener {
  final SetProbeRuleChooseActivity$$ViewBinder binder;
  final SetProbeRuleChooseActivity activity;

  SelectProbeCheckListener(SetProbeRuleChooseActivity$$ViewBinder binder, SetProbeRuleChooseActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.selectProbe(isChecked);
  }
}
