/*
 * Forbids a user's access by calling the kickUser endpoint synchronously and returns the generic
 * CommonResponse body after ResponseChecker has examined the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class ForbidAccess extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return forbidAccess(context, params);
    }

    public CommonResponse forbidAccess(Context context, Map<String, Object> params) throws Exception {
        // The class and method names differ from the endpoint: it is kickUser that is called here.
        Response<CommonResponse> response = ApiProvider.getApi().kickUser(params).execute();
        CommonResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
