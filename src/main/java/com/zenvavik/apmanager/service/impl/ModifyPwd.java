/*
 * Sends a password change request built from the caller's parameters and returns the response
 * after checking its status code; the payload itself is not inspected.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.ModifyPwdResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class ModifyPwd extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return modifyPwd(context,params);
    }

    /**
     * 修改认证接口
     */
    public ModifyPwdResponse modifyPwd(Context context, Map<String, Object> params) throws Exception
    {
        // execute() blocks the calling thread until the server replies, so on Android this has to
        // run off the main thread.
        Response<ModifyPwdResponse> httpResponse = ApiProvider.getApi().modifyPassword(params).execute();
        ModifyPwdResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
