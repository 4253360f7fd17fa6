/*
 * Sends the probe mode and signal strength setting to the server in one blocking request with the
 * caller's parameters, and returns the reply once its status code has been checked.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetProbeModeAndRssiResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class SetProbeModeAndRssi extends ApiCall {

    /**
     * The raw Map from the ApiCall entry point goes to setProbeModeAndRssi as Map<String, Object>
     * through an unchecked conversion.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return setProbeModeAndRssi(context,params);
    }

    /**
     * 探针模式和信号强度值设置接口
     */
    public SetProbeModeAndRssiResponse setProbeModeAndRssi(Context context, Map<String, Object> params) throws Exception {
        Response<SetProbeModeAndRssiResponse> httpResponse =  ApiProvider.getApi().setProbeModeAndRssi(params).execute();
        SetProbeModeAndRssiResponse response = httpResponse.body();
        // No result field is required here; only the code and body are checked.
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
