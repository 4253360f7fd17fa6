/*
 * Fetches the probe's mode and RSSI with the caller's params and returns only the result part of
 * the response. getProbeModeAndRssi checks the status code and body, then the result, before
 * unwrapping it; execute2 is the untyped ApiCall entry and forwards the raw Map unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetProbeModeAndRssi extends ApiCall {
    public GetProbeModeAndRssiResponse.Result getProbeModeAndRssi(Context mContext, Map<String, Object> mParams) throws Exception {
        Response<GetProbeModeAndRssiResponse> response = ApiProvider.getApi().getProbeModeAndRssi(mParams).execute();
        GetProbeModeAndRssiResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getProbeModeAndRssi(context, params);
    }
}
