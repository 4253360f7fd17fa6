/*
 * Runs one blocking getVisitorStatHistory request with the caller's params as given, passes its
 * HTTP status and parsed body to ResponseChecker, and returns the body unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHistoryResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVisitorStatHistory extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVisitorStatHistory(context, params);
    }

    public GetVisitorStatHistoryResponse getVisitorStatHistory(Context context, Map<String, Object> params) throws Exception
    {
        Response<GetVisitorStatHistoryResponse> response = ApiProvider.getApi().getVisitorStatHistory(params).execute();
        // Retrofit's body() is null for a non-2xx status, so the checker receives null together
        // with the code.
        GetVisitorStatHistoryResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        return result;
    }
}
