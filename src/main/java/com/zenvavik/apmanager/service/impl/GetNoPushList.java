/*
 * Fetches the no-push list from the server using the caller's params. It returns the whole
 * response body after ResponseChecker.checkResponse has been given its status code and body;
 * execute2 is the untyped ApiCall entry point and forwards the raw Map unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetNoPushListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetNoPushList extends ApiCall {
    public GetNoPushListResponse getNoPushList(Context context, Map<String, Object> params) throws Exception{
        Response<GetNoPushListResponse> response = ApiProvider.getApi().getNoPushList(params).execute();
        GetNoPushListResponse body = response.body();
        ResponseChecker.checkResponse(response.code(),body);
        return body;
    }
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getNoPushList(context,params);
    }
}
