/*
 * Receives the start and end strings picked in a time range menu and writes them, unchanged, into
 * the screen's start and end text views, start first.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.TimeRangeListener;
import com.zenvavik.apmanager.menu.TimeRangeMenu;

class MsgSettingTimeRangePickListener implements TimeRangeListener {
    final MsgSettingActivity activity;

    MsgSettingTimeRangePickListener(MsgSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeRangeSelected(TimeRangeMenu menu, String startTime, String endTime) {
        this.activity.tvStartTime.setText(startTime);
        this.activity.tvEndTime.setText(endTime);
    }
}
