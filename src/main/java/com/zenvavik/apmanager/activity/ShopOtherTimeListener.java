/*
 * Applies a chosen business-hours range. The two strings are shown joined by a dash, e.g. 09:00
 * and 18:00 display as 09:00—18:00. Each string is also converted with DateUtil.toFullTime before
 * it is stored in the shop parameters.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.TimeRangeListener;
import com.zenvavik.apmanager.menu.TimeRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

class ShopOtherTimeListener implements TimeRangeListener {
    final ShopOtherActivity activity;

    ShopOtherTimeListener(ShopOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeRangeSelected(TimeRangeMenu menu, String startTime, String endTime) {
        this.activity.tvDisplayTime.setText(startTime + "—" + endTime);
        this.activity.shopParam.setBusinessStartTime(DateUtil.toFullTime(startTime));
        this.activity.shopParam.setBusinessEndTime(DateUtil.toFullTime(endTime));
    }
}
