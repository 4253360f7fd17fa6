/*
 * Handles a time-filter choice for VoucherStatisticsActivity by list position: 0 sets both query
 * bounds to zero, 1 queries from todayStart to now, and 2 opens the date picker; any other
 * position is ignored.
 */
package com.zenvavik.apmanager.activity;

import java.util.Date;

import com.zenvavik.apmanager.widget.ItemSelectListener;

class VoucherStatisticsTimeOptionListener implements ItemSelectListener {
  final VoucherStatisticsActivity activity;

  VoucherStatisticsTimeOptionListener(VoucherStatisticsActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemSelected(int position) {
    switch (position) {
      case 0:
        activity.queryStart = 0;
        activity.queryEnd = 0;
        // Page 1 is loaded before the label changes, and the label uses the option text at the
        // same position in filterOptions.
        activity.loadPage(1);
        activity.tvTime.setText(activity.filterOptions.get(position));
        break;
      case 1:
        activity.queryStart = activity.todayStart;
        activity.queryEnd = new Date().getTime();
        activity.loadPage(1);
        activity.tvTime.setText(activity.filterOptions.get(position));
        break;
      case 2:
        activity.toggleDatePicker();
        break;
    }
  }
}
