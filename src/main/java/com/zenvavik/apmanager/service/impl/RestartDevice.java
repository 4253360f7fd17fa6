/*
 * Asks the server to restart a device using the caller's parameters and returns the reply once its
 * status code has been checked; the method does not look at the reply's payload.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.RestartDeviceResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class RestartDevice extends ApiCall {

    /**
     * Forwards the raw Map untouched to restartDevice, converting it to Map<String, Object>
     * without a check.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return restartDevice(context,params);
    }

    /**
     * 重启设备接口
     */
    public RestartDeviceResponse restartDevice(Context context, Map<String, Object> params) throws Exception {
        Response<RestartDeviceResponse> httpResponse = ApiProvider.getApi().restartDevice(params).execute();
        RestartDeviceResponse response = httpResponse.body();
        // Only the status check is applied, so a successful reply with an empty payload is still
        // returned.
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
