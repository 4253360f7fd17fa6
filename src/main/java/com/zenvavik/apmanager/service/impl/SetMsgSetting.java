/*
 * Updates the message push rule on the server with the caller's parameters and returns the generic
 * CommonResponse after checking its status code.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class SetMsgSetting extends ApiCall {

    /**
     * Passes the raw Map unchanged to setMsgSetting.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return setMsgSetting(context,params);
    }

    /**
     * 设置消息接收时间接口
     */
    public CommonResponse setMsgSetting(Context context, Map<String, Object> params) throws Exception {
        // The endpoint behind this call is updateMessagePushRule, and the reply is only
        // status-checked, so a successful reply with no payload is still returned.
        Response<CommonResponse> httpResponse = ApiProvider.getApi().updateMessagePushRule(params).execute();
        CommonResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
