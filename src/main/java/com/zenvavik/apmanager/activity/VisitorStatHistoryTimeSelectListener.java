/*
 * Turns a pick from a list of time choices into a date range: position 5 hands over to the range
 * picker, while any other position copies its label into tvTime, snaps a calendar to today's
 * midnight and derives a preset range for loadStatByRange. Each getTime call snapshots the
 * calendar, so later shifts do not move dates already taken.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.widget.ItemSelectListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class VisitorStatHistoryTimeSelectListener implements ItemSelectListener {

    final VisitorStatHistoryActivity activity;
    final List items;
    VisitorStatHistoryTimeSelectListener(VisitorStatHistoryActivity activity, List items){
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemSelected(int position) {
        // position 5 lets the user pick a custom range
        if(position == 5){
            activity.showRangePicker();
        }else{
            // The item at this index must be a CharSequence for the cast; a position with no case
            // below only changes the label and loads nothing.
            activity.tvTime.setText((CharSequence) items.get(position));
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date());
            // Clears the time fields to midnight so ranges start at the day boundary; HOUR_OF_DAY
            // is the 24-hour field, so the afternoon is cleared as well.
            cal.set(Calendar.HOUR_OF_DAY, cal.getMinimum(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.MINUTE,cal.getMinimum(Calendar.MINUTE));
            cal.set(Calendar.SECOND,cal.getMinimum(Calendar.SECOND));
            cal.set(Calendar.MILLISECOND,cal.getMinimum(Calendar.MILLISECOND));
            Date startDate;
            Date endDate;
            switch (position) {
                case 0: //昨日
                    // Start and end are the same midnight, so this range names a single day; the
                    // two getTime calls give equal but separate Date objects.
                    cal.add(Calendar.DATE, -1);
                    endDate = cal.getTime();
                    startDate = cal.getTime();
                    activity.loadStatByRange(startDate, endDate);
                    break;
                case 1: //最近30天
                    // End is yesterday's midnight and start is 30 days before that: run on 31 May,
                    // end is 30 May and start is 30 April.
                    cal.add(Calendar.DATE, -1);
                    endDate = cal.getTime();
                    cal.add(Calendar.DATE, -30);
                    startDate = cal.getTime();
                    activity.loadStatByRange(startDate, endDate);
                    break;
                case 2: //上个月
                    // Step back a month and go to its first day for the start; then move forward a
                    // month, to day 1, and back one day for the end. Run on 31 March, the add
                    // lands on 28 or 29 February, day 1 gives 1 February, and the end becomes the
                    // last day of February.
                    cal.add(Calendar.MONTH, -1);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    startDate = cal.getTime();

                    cal.add(Calendar.MONTH, 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.add(Calendar.DATE, -1);
                    endDate = cal.getTime();

                    activity.loadStatByRange(startDate, endDate);
                    break;
                case 3: //上上个月
                    // Same steps as the previous case but two months back: run on 15 March, the
                    // range is 1 January to 31 January.
                    cal.add(Calendar.MONTH, -2);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    startDate = cal.getTime();

                    cal.add(Calendar.MONTH, 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.add(Calendar.DATE, -1);
                    endDate = cal.getTime();

                    activity.loadStatByRange(startDate, endDate);
                    break;
                case 4: //上上上个月
                    // Three months back: run on 15 March, the range is 1 December to 31 December
                    // of the previous year, because Calendar.add carries into the year.
                    cal.add(Calendar.MONTH, -3);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    startDate = cal.getTime();

                    cal.add(Calendar.MONTH, 1);
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.add(Calendar.DATE, -1);
                    endDate = cal.getTime();

                    activity.loadStatByRange(startDate, endDate);
                    break;
            }
        }
    }

}
