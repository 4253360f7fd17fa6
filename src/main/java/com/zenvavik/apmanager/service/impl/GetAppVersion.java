/*
 * Queries the server for app version information in one synchronous request and returns the body
 * after the status code and body have been run through ResponseChecker.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetAppVersion extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getAppVersion(context, params);
    }
    
    public GetAppVersionResponse getAppVersion(Context context, Map<String, Object> params) throws Exception {
        // Params go through unchanged, so the caller supplies whatever version fields the endpoint
        // expects.
        Response<GetAppVersionResponse> response = ApiProvider.getApi().getAppVersion(params).execute();
        GetAppVersionResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
