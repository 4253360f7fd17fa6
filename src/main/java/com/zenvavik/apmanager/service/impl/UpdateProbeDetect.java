/*
 * Sends the caller's params map to the updateProbeDetect endpoint and returns the parsed body once
 * ResponseChecker has been given the HTTP status and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Blocking API call for the probe-detect update; execute2() is the untyped entry point and only
 * forwards to request().
 */
public class UpdateProbeDetect extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        // The raw Map is passed to request() by unchecked conversion, so its keys and values are
        // not type-checked here.
        return request(context, params);
    }

    public UpdateProbeDetectResponse request(Context context, Map<String, Object> params) throws Exception{
        Response<UpdateProbeDetectResponse> response = ApiProvider.getApi().updateProbeDetect(params).execute();
        // Retrofit leaves body() null for a non-2xx status, so po can be null when it reaches the
        // checker.
        UpdateProbeDetectResponse po = response.body();
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
