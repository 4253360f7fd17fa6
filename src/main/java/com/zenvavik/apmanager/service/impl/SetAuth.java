/*
 * Sends the internet authentication setting to the server with the caller's parameters and returns
 * the reply after a status-code check, with no check on a result field.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetAuthResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class SetAuth extends ApiCall {

    /**
     * The raw Map goes unchanged to setAuth through an unchecked conversion.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return setAuth(context,params);
    }

    /**
     * 设置路由器上网认证接口
     */
    public SetAuthResponse setAuth(Context context, Map<String, Object> params) throws Exception {
        // execute() blocks until the reply arrives, and body() is null for a non-2xx status.
        Response<SetAuthResponse> httpResponse = ApiProvider.getApi().setAuth(params).execute();
        SetAuthResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
