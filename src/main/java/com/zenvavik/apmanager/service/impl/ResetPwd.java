/*
 * Sends a password reset request with the caller's parameters and returns the response after
 * checking its status code, without requiring a result payload.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.ResetPwdResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class ResetPwd extends ApiCall {

    /**
     * The raw Map is passed through unchanged, and the typed method reads it as Map<String,
     * Object>.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return resetPwd(context,params);
    }

    /**
     * 重置认证接口
     */
    public ResetPwdResponse resetPwd(Context context, Map<String, Object> params) throws Exception {
        // The call runs synchronously on the caller's thread, and body() is null for a non-2xx
        // reply.
        Response<ResetPwdResponse> httpResponse = ApiProvider.getApi().resetPassword(params).execute();
        ResetPwdResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }

}
