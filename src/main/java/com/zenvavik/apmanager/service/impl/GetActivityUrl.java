/*
 * Fetches an activity URL from the server with one blocking request and returns the whole response
 * body after ResponseChecker has been given the HTTP status and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetActivityUrlResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetActivityUrl extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getActivityUrl(context, params);
    }

    public GetActivityUrlResponse getActivityUrl(Context context, Map<String, Object> params) throws Exception {
        // The whole response wrapper is returned, so callers read the URL from the body
        // themselves.
        Response<GetActivityUrlResponse> response = ApiProvider.getApi().getActivityUrl(params).execute();
        GetActivityUrlResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
