/*
 * Maps result, totalSize and list by SerializedName into a Serializable holder of Message items.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.SerializedName;
import com.zenvavik.apmanager.bean.Message;

import java.io.Serializable;
import java.util.List;

/**
 * Api GetMessageList
 **/
public class GetMessageListResponse extends CommonResponse {
    @SerializedName("result")
    public ResultEntity result;

    public static class ResultEntity implements Serializable {
        @SerializedName("totalSize")
        public int totalSize;
        @SerializedName("list")
        public List<Message> list;
    }


    public List<Message> getList() {
        // A null result gives a null list here and a total of 0 below, so both getters can be
        // called without checking result first.
        return result == null ? null : result.list;
    }

    public int getTotalSize() {
        return result == null ? 0 : result.totalSize;
    }
}
