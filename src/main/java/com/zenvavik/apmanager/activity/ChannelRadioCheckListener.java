/*
 * Forwards a channel radio button's check change to ChannelActivity.onCheckChaned. isChecked is
 * not passed on, so the activity is called on both check and uncheck.
 */
package com.zenvavik.apmanager.activity;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;

class ChannelRadioCheckListener implements CompoundButton.OnCheckedChangeListener {
  final ChannelActivity$$ViewBinder binder;
  final ChannelActivity activity;
  final ButterKnife.Finder finder;

  ChannelRadioCheckListener(ChannelActivity$$ViewBinder binder, ChannelActivity activity,
      ButterKnife.Finder finder) {
    this.binder = binder;
    this.activity = activity;
    this.finder = finder;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // castParam casts the button to RadioButton; the listener and method names go into its error
    // message if the cast fails.
    activity.onCheckChaned(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onCheckChaned", 0));
  }
}
