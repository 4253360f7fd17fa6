/*
 * Marks one message as read, choosing by the isLocalMsg flag in params between the on-device
 * message store and a server request, and returns a SetMessageReadResponse in either case.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetMessageReadResponse;
import com.zenvavik.apmanager.jpush.MessageStore;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class SetMessageRead extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return setMessageRead(context,params);
    }

    /**
     * 设置消息已读
     */
    public SetMessageReadResponse setMessageRead(Context context, Map<String, Object> params) throws Exception
    {
        SetMessageReadResponse response;
        // isLocalMsg must be present as a Boolean, because a missing value unboxes null and
        // throws. A local message is marked by msgId in MessageStore and answered with a success
        // response built here, with no network call.
        if((Boolean)params.get("isLocalMsg")){
            //本地消息
            MessageStore.markAsRead(context,(String)params.get("msgId"));
            response = new SetMessageReadResponse();
            response.setSuccess(true);
        }else{
            //处理系统消息
            params.remove("isLocalMsg");
            Response<SetMessageReadResponse> httpResponse = ApiProvider.getApi().setMessageRead(params).execute();
            response = httpResponse.body();
            ResponseChecker.checkResponse(httpResponse.code(), response);
        }

        return response;
    }
}
