/*
 * Calls the getPushOldUser endpoint with the caller's params and returns the whole response body
 * after ResponseChecker.checkResponse has been given its status code and body. execute2 is the
 * untyped ApiCall entry point and forwards the raw Map to getPushOldUserInfo.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetPushOldUserResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetPushOldUserInfo extends ApiCall{
    public GetPushOldUserResponse getPushOldUserInfo(Context context,Map<String,Object> params) throws Exception{
        Response<GetPushOldUserResponse> response = ApiProvider.getApi().getPushOldUser(params).execute();
        GetPushOldUserResponse body = response.body();
        ResponseChecker.checkResponse(response.code(),body);
        return body;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getPushOldUserInfo(context,params);
    }
}
