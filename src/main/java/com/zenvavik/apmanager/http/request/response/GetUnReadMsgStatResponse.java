/*
 * Response listing unread message counts per message module. getResult may return null. The result
 * exposes a list of UnRead entries, each pairing a module code with that module's unread count.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;
import java.util.List;

public class GetUnReadMsgStatResponse extends CommonResponse{
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        private List<UnRead> unReadList;
        public List<UnRead> getUnReadList() {
            return unReadList;
        }
    }

    public static class UnRead implements Serializable{
        //消息模块
        public int msgModule;
        //该模块未读消息数
        public int unReadCount;
    }
}
