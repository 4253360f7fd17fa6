/*
 * Maps the reply keys result and message by SerializedName onto a public result holding one
 * Message.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.SerializedName;
import com.zenvavik.apmanager.bean.Message;

/**
 * Api GetMessageDetail
 **/
public class GetMessageDetailResponse extends CommonResponse {
    @SerializedName("result") public ResultEntity result;

    public class ResultEntity {
        @SerializedName("message") public Message message;
    }
}
