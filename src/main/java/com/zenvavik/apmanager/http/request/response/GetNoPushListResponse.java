/*
 * Exposes a list of user id strings and its paging fields through outer getters.
 */
package com.zenvavik.apmanager.http.request.response;

import java.util.List;

/**
 * Api GetNoPushList
 **/
public class GetNoPushListResponse extends CommonResponse {
    private NoPushUserList result;

    public List<String> getNoPushList() {
        // This getter and the two below read result directly, so a missing result throws
        // NullPointerException instead of yielding a default.
        return result.permitUserList;
    }

    public int getStartNo() {
        return result.startNo;
    }
    public int getTotalSize() {
        return result.totalSize;
    }

    /***
     * 单元: 不推送列表
     */
    public static class NoPushUserList {
        /**
         * 分页起始行号
         */
        public int startNo;

        /**
         * 表示总共多少条
         */
        public int totalSize;

        /**
         *  表示当前页的记录列表 <用户id>
         */
        public List<String> permitUserList;
    }
}
