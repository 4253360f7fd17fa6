/*
 * Exposes a Serializable holder of a string list through getResultList, which reads result
 * directly and so throws NullPointerException when result is missing.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;
import java.util.List;

/**
 * 获取老用户不推送名单
 **/
public class GetPushOldUserRecordResponse extends CommonResponse {
    private PushOldUserRecord result;

    public List<String> getResultList() {
        return result.resultList;
    }

    /***
     * 单元: 老用户不推送名单
     */
    public static class PushOldUserRecord implements Serializable {
        /**
         * 老用户不推送号码名单或用户id
         */
        public List<String> resultList;

    }
}
