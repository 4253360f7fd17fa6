/*
 * Fetches the unread message statistics with one blocking request, checks the status and body with
 * ResponseChecker and the inner result with checkNotNull, and returns only that inner result.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetUnReadMsgStatResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class GetUnReadMsgStat extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getUnReadMsgStat(context, params);
    }

    public GetUnReadMsgStatResponse.Result getUnReadMsgStat(Context context, Map<String, Object> params) throws Exception {
        // The request is built from this new empty map; the caller's params are not sent.
        Map<String, Object> customParams = new HashMap<>();
        Response<GetUnReadMsgStatResponse> response = ApiProvider.getApi().getUnReadMsgStat(customParams).execute();
        GetUnReadMsgStatResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        ResponseChecker.checkNotNull(result.getResult());
        // The response wrapper is dropped; callers get the inner result object directly.
        return result.getResult();
    }
}
