/*
 * Passes every checked-state change of a bound radio button to ChannelActivity.onCheckChaned,
 * ignoring isChecked, so the activity is called on uncheck as well as on check.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;

class ChannelRadioCheckListenerAlt implements CompoundButton.OnCheckedChangeListener {
  final ChannelActivity$$ViewBinder binder;
  final ChannelActivity activity;
  final ButterKnife.Finder finder;

  ChannelRadioCheckListenerAlt(ChannelActivity$$ViewBinder binder, ChannelActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // The names of the callback and the target method are given so ButterKnife can report which
    // binding failed if the RadioButton cast does not hold.
    activity.onCheckChaned(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onCheckChaned", 0));
  }
}
