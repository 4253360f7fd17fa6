/*
 * Fetches one device's details with a single blocking request and returns the response body after
 * ResponseChecker has been given the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetDeviceDetail extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getDeviceDetail(context, params);
    }
    
    public GetDeviceDetailResponse getDeviceDetail(Context context, Map<String, Object> params) throws Exception {
        // Params are forwarded as is; ChangeDeviceAuth calls the same endpoint with a map holding
        // only deviceSeq.
        Response<GetDeviceDetailResponse> response = ApiProvider.getApi().getDeviceDetail(params).execute();
        GetDeviceDetailResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
