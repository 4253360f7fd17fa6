/*
 * Stores a picked daily use window in voucherParam as two HH:mm:00 strings and shows it through
 * DateUtil.formatClockRange.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.TimePickerMenu;
import com.zenvavik.apmanager.menu.TimeSelectListener;
import com.zenvavik.apmanager.util.DateUtil;

class VoucherAddUseTimeListener implements TimeSelectListener {

    final VoucherAddActivity activity;
    VoucherAddUseTimeListener(VoucherAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onTimeSelected(TimePickerMenu menu, int startHour, int startMinute, int endHour, int endMinute) {
        // %02d pads each field to two digits, so 9 and 5 become 09:05:00; values are taken as
        // given, with no check that end follows start.
        activity.voucherParam.startUseTime = String.format("%02d:%02d:00",startHour,startMinute);
        activity.voucherParam.endUseTime = String.format("%02d:%02d:00", endHour, endMinute);
        activity.tvDisplayUserTime.setText(DateUtil.formatClockRange(startHour, startMinute, endHour, endMinute));
    }

}
