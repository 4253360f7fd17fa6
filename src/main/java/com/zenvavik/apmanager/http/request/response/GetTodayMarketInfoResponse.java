/*
 * Response bundling today's marketing figures: yesterday's visitor data, voucher data, today's
 * marketing statistics and today's customer-attraction data. Each sits in its own bean inside the
 * result, and getResult may return null.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.LakeData;
import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;
import com.zenvavik.apmanager.bean.VoucherData;

import java.io.Serializable;

public class GetTodayMarketInfoResponse extends CommonResponse{
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        //昨日访客信息
        public VisitData yesterdayVisitData;
        //优惠券信息
        public VoucherData voucherData;
        //营销统计信息
        public StatData todayStatData;
        //今日拉客数据
        public LakeData todayLakeData;
    }
}
