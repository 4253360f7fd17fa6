/*
 * Sends the upgrade request for an existing older account with the caller's parameters and returns
 * the reply once its status code has been checked; no result field is required.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.PushOldUserResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class PushOldUser extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return pushOldUser(context,params);
    }

    /**
     * 旧用户升级接口
     */
    public PushOldUserResponse pushOldUser(Context context, Map<String, Object> params) throws Exception
    {
        // A synchronous Retrofit call; body() is null for a non-2xx reply, and checkResponse
        // receives that null together with the code.
        Response<PushOldUserResponse> httpResponse = ApiProvider.getApi().pushOldUser(params).execute();
        PushOldUserResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
