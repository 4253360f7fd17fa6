/*
 * Applies a date range picked in DateRangeMenu to VoucherStatisticsActivity: it shows the range as
 * yyyy-MM-dd~yyyy-MM-dd in tvTime and stores both ends as epoch milliseconds for the query.
 */
package com.zenvavik.apmanager.activity;

import java.util.Date;

import com.zenvavik.apmanager.menu.DateRangeListener;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

class VoucherStatisticsDateRangeListener implements DateRangeListener {
  final VoucherStatisticsActivity activity;

  VoucherStatisticsDateRangeListener(VoucherStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override public void onDateRangeSelected(DateRangeMenu dateRangePicker, Date startDate,
      Date endDate) {
    activity.tvTime.setText(String.format("%s~%s", DateUtil.formatDate(startDate, "yyyy-MM-dd"), DateUtil.formatDate(endDate, "yyyy-MM-dd")));
    // getTime keeps each Date's own time of day, so the stored bounds are exactly the instants the
    // picker passed in.
    activity.queryStart = startDate.getTime();
    activity.queryEnd = endDate.getTime();
    // Reloads from page 1 for the new range.
    activity.loadPage(1);
  }
}
