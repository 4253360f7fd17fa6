/*
 * Fetches reward ticket info with the caller's params and returns only the Result part of the
 * response. getRewardTicketInfo checks the status code and body, then the result, before
 * unwrapping it, so execute2, the untyped ApiCall entry that forwards here, yields a Result rather
 * than the wrapper.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRewardTicketInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetRewardTicketInfoResponse.Result;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRewardTicketInfo extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getRewardTicketInfo(context, params);
    }

    public Result getRewardTicketInfo(Context context, Map<String, Object> params) throws Exception {
        Response<GetRewardTicketInfoResponse> rewardTicketInfo = ApiProvider.getApi().getRewardTicketInfo(params).execute();
        GetRewardTicketInfoResponse ticketInfoResponse = rewardTicketInfo.body();
        ResponseChecker.checkResponse(rewardTicketInfo.code(), ticketInfoResponse);
        ResponseChecker.checkNotNull(ticketInfoResponse.getResult());
        return ticketInfoResponse.getResult();
    }
}
