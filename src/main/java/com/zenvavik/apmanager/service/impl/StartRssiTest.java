/*
 * Starts the signal strength test through the startRssiTest endpoint and returns its response,
 * which is required to carry a non-null result. It shares the StartRssiTestResponse type with the
 * command-id request in StartRssiTestFirst.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.StartRssiTestResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class StartRssiTest extends ApiCall {

    /**
     * The raw Map is handed on unchanged as Map<String, Object>.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return startRssiTest(context,params);
    }

    /**
     * 路由器信号强度测试接口：服务端实现发送指令，获取指令状态
     */
    public StartRssiTestResponse startRssiTest(Context context, Map<String, Object> params) throws Exception {
        Response<StartRssiTestResponse> httpResponse = ApiProvider.getApi().startRssiTest(params).execute();
        StartRssiTestResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        // Besides the status check, the result field is passed to checkNotNull, so a reply without
        // a result is screened before it is returned.
        ResponseChecker.checkNotNull(response.result);
        return response;
    }
}
