/*
 * Unbinds a device through the unbindRouter endpoint with the caller's parameters and returns the
 * reply after a status-code check; UnbindDeviceInternal calls a different endpoint but returns the
 * same response type.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UnbindDeviceResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class UnbindDevice extends ApiCall {

    /**
     * Forwards the raw Map unchanged as Map<String, Object>.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return unbindDevice(context,params);
    }

    /**
     * 解绑设备接口
     */
    public UnbindDeviceResponse unbindDevice(Context context, Map<String, Object> params) throws Exception {
        // The endpoint called here is unbindRouter, not unbindDevice.
        Response<UnbindDeviceResponse> httpResponse = ApiProvider.getApi().unbindRouter(params).execute();
        UnbindDeviceResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
