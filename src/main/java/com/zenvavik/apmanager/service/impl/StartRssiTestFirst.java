/*
 * Requests the signal test command id through getRssiCommandId and returns it in the same
 * StartRssiTestResponse type that StartRssiTest uses, after checking both the status code and that
 * a result is present.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.StartRssiTestResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class StartRssiTestFirst extends ApiCall {

    /**
     * Passes the raw Map unchanged to startRssiTestFirst.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return startRssiTestFirst(context,params);
    }

    /**
     * 获取指令id
     */
    public StartRssiTestResponse startRssiTestFirst(Context context, Map<String, Object> params) throws Exception
    {
        Response<StartRssiTestResponse> httpResponse = ApiProvider.getApi().getRssiCommandId(params).execute();
        StartRssiTestResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        // The result is checked for null as well as the status code, since the response is only
        // useful with its result present.
        ResponseChecker.checkNotNull(response.result);
        return response;

    }
}
