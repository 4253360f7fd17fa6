/*
 * Requests a device id from the server in one synchronous call and returns the response body once
 * ResponseChecker has examined the HTTP status and that body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetDeviceIdResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetDeviceId extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getDeviceId(context, params);
    }
    
    public GetDeviceIdResponse getDeviceId(Context context, Map<String, Object> params) throws Exception {
        // The call blocks the current thread until the server answers or the request fails with an
        // exception.
        Response<GetDeviceIdResponse> response = ApiProvider.getApi().getDeviceId(params).execute();
        GetDeviceIdResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
