/*
 * Fetches the detail of a message from the server, passing the caller's params as they are. It
 * returns the full response body after the status code and body go through
 * ResponseChecker.checkResponse; execute2 is the untyped ApiCall entry and forwards to
 * getMessageDetail.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetMessageDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetMessageDetail extends ApiCall {
    public GetMessageDetailResponse getMessageDetail(Context context, Map<String, Object> params) throws Exception {
        Response<GetMessageDetailResponse> response = ApiProvider.getApi().getMessageDetail(params).execute();
        GetMessageDetailResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getMessageDetail(context, params);
    }
}
