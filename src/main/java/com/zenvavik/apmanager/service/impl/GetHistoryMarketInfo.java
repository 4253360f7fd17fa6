/*
 * Fetches historical market info through the shared API and returns only the result part of the
 * response. getHistoryMarketInfo sends the params, checks the status code and body and then the
 * result before unwrapping it; execute2 is the untyped ApiCall entry that forwards to it.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetHistoryMarketInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetHistoryMarketInfoResponse.Result;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetHistoryMarketInfo extends ApiCall {

    public Result getHistoryMarketInfo(Context context, Map<String, Object> params) throws Exception {
        // A synchronous Retrofit call, so it blocks the calling thread until the reply arrives.
        Response<GetHistoryMarketInfoResponse> response = ApiProvider.getApi().getHistoryMarketInfo(params).execute();
        GetHistoryMarketInfoResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getHistoryMarketInfo(context, params);
    }
}
