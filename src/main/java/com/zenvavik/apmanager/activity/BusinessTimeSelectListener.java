/*
 * Receives the range picked in a TimeRangeMenu, shows it on the shop form as start—end text, and
 * stores both ends in activity.shopParam.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.TimeRangeListener;
import com.zenvavik.apmanager.menu.TimeRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

class BusinessTimeSelectListener implements TimeRangeListener {

    final ShopAddActivity activity;

    BusinessTimeSelectListener(ShopAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeRangeSelected(TimeRangeMenu timeRangeMenu, String startTime, String endTime) {
        // The label keeps the picker's own strings; only the stored values go through
        // DateUtil.toFullTime.
        activity.tvDisplayTime.setText(startTime + "—" + endTime);
        activity.shopParam.setBusinessStartTime(DateUtil.toFullTime(startTime));
        activity.shopParam.setBusinessEndTime(DateUtil.toFullTime(endTime));
    }
}
