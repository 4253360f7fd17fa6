/*
 * Holds a Serializable result grouping six public fields: a week value and a month value for each
 * of StatData, VisitData and LakeData. getResult may return null.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.LakeData;
import com.zenvavik.apmanager.bean.StatData;
import com.zenvavik.apmanager.bean.VisitData;

import java.io.Serializable;

/**
 * 获取市场历史数据的bean
 */
public class GetHistoryMarketInfoResponse extends CommonResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        public StatData weekStatData;
        public StatData monthStatData;
        public VisitData weekVisitData;
        public VisitData monthVisitData;
        public LakeData weekLakeData;
        public LakeData monthLakeData;

    }
}
