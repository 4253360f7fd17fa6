/*
 * Validates a valid-period range against today and then the send dates in voucherParam; only when
 * all checks pass are both bounds stored as epoch milliseconds and tvDisplayValidDate updated.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.menu.DateRangeListener;
import com.zenvavik.apmanager.menu.DateRangeMenu;
import com.zenvavik.apmanager.util.DateUtil;

import java.util.Date;

class VoucherAddValidDateListener implements DateRangeListener {

    final VoucherAddActivity activity;
    VoucherAddValidDateListener(VoucherAddActivity activity){
        this.activity = activity;
    }

    @Override
    public void onDateRangeSelected(DateRangeMenu menu, Date startDate, Date endDate) {
        if(DateUtil.compareDay(startDate,new Date()) < 0){
            activity.showToast("有效开始日期不能早于当前日期");
        }else if(DateUtil.compareDay(startDate,new Date(activity.voucherParam.startSendTime)) < 0){
            activity.showToast("有效开始日期不能早于发券开始日期");
        }else if(DateUtil.compareDay(endDate,new Date(activity.voucherParam.endSendTime)) < 0){
            activity.showToast("有效结束日期不能早于发券结束日期");
        }else {
            activity.voucherParam.startValidTime = startDate.getTime();
            activity.voucherParam.endValidTime = endDate.getTime();
            activity.tvDisplayValidDate.setText(DateUtil.formatDateRange(startDate, endDate));
        }
    }

}
