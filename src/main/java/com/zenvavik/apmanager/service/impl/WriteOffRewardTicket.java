/*
 * Synchronously posts the params to the writeOffRewardTicket endpoint and returns the generic
 * CommonResponse after ResponseChecker receives the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.CommonResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class WriteOffRewardTicket extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        return request(context, params);
    }

    public CommonResponse request(Context context, Map<String, Object> params) throws Exception{
        Response<CommonResponse> response = ApiProvider.getApi().writeOffRewardTicket(params).execute();
        CommonResponse po = response.body();
        // The checker sees the HTTP code alongside a body that Retrofit sets to null for non-2xx
        // replies.
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
