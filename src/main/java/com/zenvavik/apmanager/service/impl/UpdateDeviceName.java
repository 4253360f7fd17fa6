/*
 * Sends a new device name to the server with the caller's parameters in one blocking request and
 * returns the reply after checking its status code, with no result field required.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UpdateDeviceNameResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class UpdateDeviceName extends ApiCall {

    /**
     * Forwards the raw Map from the ApiCall entry point unchanged to updateDeviceName.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return updateDeviceName(context,params);
    }

    /**
     * 更新设备名称
     */
    public UpdateDeviceNameResponse updateDeviceName(Context context, Map<String, Object> params) throws Exception {
        // A synchronous Retrofit call: it blocks the current thread, and body() is null for a
        // non-2xx status.
        Response<UpdateDeviceNameResponse> httpResponse = ApiProvider.getApi().updateDeviceName(params).execute();
        UpdateDeviceNameResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }

}
