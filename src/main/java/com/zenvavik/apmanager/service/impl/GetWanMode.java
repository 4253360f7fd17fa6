/*
 * Fetches the WAN mode from the server in one blocking request and returns the parsed response
 * through execute2.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetWanModeResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetWanMode extends ApiCall {

    /**
     * The raw Map from the ApiCall entry point goes to the typed method as Map<String, Object> by
     * unchecked conversion.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getWanMode(context,params);
    }

    /**
     * 获取路由器互联网模式接口
     */
    public GetWanModeResponse getWanMode(Context context, Map<String, Object> params) throws Exception {
        Response<GetWanModeResponse> httpResponse = ApiProvider.getApi().getWanMode(params).execute();
        GetWanModeResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        // The result field also goes through checkNotNull after the status check, so an empty
        // payload is screened here before the response reaches the caller.
        ResponseChecker.checkNotNull(response.result);
        return response;
    }
}
