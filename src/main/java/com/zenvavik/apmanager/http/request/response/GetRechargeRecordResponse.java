/*
 * Holds a list of recharge record strings with paging fields, readable whole through getResult or
 * field by field.
 */
package com.zenvavik.apmanager.http.request.response;

import java.util.List;

/**
 * Api GetRechargeRecord
 **/
public class GetRechargeRecordResponse extends CommonResponse {
    private RechargeRecordList result;

    public List<String> getRechargeRecordList() {
        // This getter, getStartNo and getTotalSize read result directly, so a missing result
        // throws.
        return result.payRecord;
    }


    public static class RechargeRecordList {
        /**
         * 分页起始行号
         */
        public int startNo;
        /**
         * 表示总共多少条
         */
        public int totalSize;

        public List<String> payRecord;
    }

    public RechargeRecordList getResult() {
        return result;
    }

    public int getStartNo() {
        return result.startNo;
    }

    public int getTotalSize() {
        return result.totalSize;
    }
}
