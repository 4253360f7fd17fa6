/*
 * Exempts a user from authorization by calling the addWhitelist endpoint in one blocking request,
 * returning the CommonResponse body after ResponseChecker has seen the status and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class FreeOauth extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return freeOauth(context, params);
    }

    public CommonResponse freeOauth(Context context, Map<String, Object> params) throws Exception {
        // The request goes to addWhitelist, whatever the method name suggests, and params are
        // forwarded untouched.
        Response<CommonResponse> response = ApiProvider.getApi().addWhitelist(params).execute();
        CommonResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
