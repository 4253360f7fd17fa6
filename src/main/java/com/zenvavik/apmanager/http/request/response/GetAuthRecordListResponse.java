/*
 * Holds a result made of a total count and a list of OauthRecord. Outer getters unwrap both and
 * use defaults when result is missing.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.OauthRecord;

import java.util.List;

public class GetAuthRecordListResponse extends CommonResponse {
    private AuthRecordList result;

    public List<OauthRecord> getAuthRecordList() {
        // A null result gives null, not an empty list, and a present result may still hold a null
        // list.
        return null == result ? null : result.getAuthRecordList();
    }

    public int getTotalSize() {
        // A missing result reports 0, so the total cannot tell an empty reply from an absent one.
        return null == result ? 0 : result.getTotalSize();
    }

    public AuthRecordList getResult() {
        return result;
    }

    /**
     * 单元: 认证记录列表
     */
    public static class AuthRecordList {
        /**
         * 认证记录总条数
         */
        private int totalSize;

        /**
         * 认证列表记录明细信息
         */
        private List<OauthRecord> authRecordList;

        public List<OauthRecord> getAuthRecordList() {
            return authRecordList;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setAuthRecordList(List<OauthRecord> authRecordList) {
            this.authRecordList = authRecordList;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }
    }
}
