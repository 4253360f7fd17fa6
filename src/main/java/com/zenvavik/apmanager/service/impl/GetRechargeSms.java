/*
 * Calls the recharge SMS endpoint with the caller's params and returns the whole response body
 * after its status code and body are passed to ResponseChecker.checkResponse.
 * GetRechargeSmsAndRecord makes the same call together with the recharge record; execute2 forwards
 * the raw Map here.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRechargeSmsResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRechargeSms extends ApiCall {
    public GetRechargeSmsResponse getRechargeSms(Context context, Map<String, Object> params) throws Exception {
        Response<GetRechargeSmsResponse> response = ApiProvider.getApi().getRechargeSms(params).execute();
        GetRechargeSmsResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getRechargeSms(context, params);
    }
}
