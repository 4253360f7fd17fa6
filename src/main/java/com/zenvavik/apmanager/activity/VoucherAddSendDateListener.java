/*
 * Validates a send-date range from a DateRangeMenu against today and any valid-period bounds
 * already in voucherParam, and stores and displays it only when every check passes.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.DateRangeListener;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

class VoucherAddSendDateListener implements DateRangeListener {

    final VoucherAddActivity activity;
    VoucherAddSendDateListener(VoucherAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateRangeSelected(DateRangeMenu menu, Date startDate, Date endDate) {
        // Checks run in order and compare by day via DateUtil.compareDay; the first failure shows
        // its toast and leaves voucherParam and the label unchanged.
        if(DateUtil.compareDay(startDate,new Date()) < 0){
            activity.showToast("发券开始日期不能早于当前日期");
        }else if(activity.voucherParam.startValidTime != 0 && DateUtil.compareDay(startDate,new Date(activity.voucherParam.startValidTime)) > 0){
            activity.showToast("发券开始日期不能晚于有效期开始日期");
        }else if(activity.voucherParam.endValidTime != 0 && DateUtil.compareDay(endDate,new Date(activity.voucherParam.endValidTime)) > 0){
            activity.showToast("发券结束日期不能晚于有效结束日期");
        }else{
            // Stored as epoch milliseconds from Date.getTime.
            activity.voucherParam.startSendTime = startDate.getTime();
            activity.voucherParam.endSendTime = endDate.getTime();
            activity.tvDisplaySendDate.setText(DateUtil.formatDateRange(startDate, endDate));
        }
    }

}
