/*
 * Stores a picked time window in the activity's pushParam as zero-padded HH:mm:ss strings and
 * shows the same window in tvPushTime through DateUtil.formatClockRange.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.TimePickerMenu;
import com.zenvavik.apmanager.menu.TimeSelectListener;
import com.zenvavik.apmanager.util.DateUtil;

class VoucherPushRuleTimeSelectListener implements TimeSelectListener {
  final VoucherPushRuleActivity activity;

  VoucherPushRuleTimeSelectListener(VoucherPushRuleActivity activity) {
    this.activity = activity;
  }

  @Override public void onTimeSelected(TimePickerMenu timePicker, int startHourOfDay,
      int startMinute, int endHourOfDay, int endMinute) {
    // Seconds are always 00; for example, hour 9 and minute 5 become "09:05:00".
    activity.pushParam.startTime = String.format("%02d:%02d:00", startHourOfDay, startMinute);
    activity.pushParam.endTime = String.format("%02d:%02d:00", endHourOfDay, endMinute);
    activity.tvPushTime.setText(DateUtil.formatClockRange(startHourOfDay, startMinute, endHourOfDay, endMinute));
  }
}
