/*
 * Applies a range chosen in a DateRangeMenu: statistics for it are loaded first, then tvTime shows
 * the same range as formatted by DateUtil.formatDateRange.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.DateRangeListener;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

class VisitorStatHistoryRangeListener implements DateRangeListener {

    final VisitorStatHistoryActivity activity;
    VisitorStatHistoryRangeListener(VisitorStatHistoryActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateRangeSelected(DateRangeMenu menu, Date startDate, Date endDate) {
        activity.loadStatByRange(startDate, endDate);
        activity.tvTime.setText(DateUtil.formatDateRange(startDate, endDate));
    }

}
