/*
 * Sends a stop command for the signal strength test with the caller's parameters and returns the
 * reply after a status-code check, with no result field required.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.StopRssiTestResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class StopRssiTest extends ApiCall {

    /**
     * The raw Map from ApiCall is converted to Map<String, Object> unchecked and passed on.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return stopRssiTest(context,params);
    }

    /**
     * 停止路由器信号强度测试接口
     */
    public StopRssiTestResponse stopRssiTest(Context context, Map<String, Object> params) throws Exception
    {
        // execute() is synchronous, so this blocks until the server answers or the call throws.
        Response<StopRssiTestResponse> httpResponse =  ApiProvider.getApi().stopRssiTest(params).execute();
        StopRssiTestResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
