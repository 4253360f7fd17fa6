/*
 * Sends the caller's params to the probe MAC info endpoint in one blocking request and unwraps the
 * reply. The status code and body are checked before the result, and the result is checked before
 * it is returned, so a caller of execute2 gets a Result object rather than the response wrapper.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetProbeMacInfoResponse;
import com.zenvavik.apmanager.http.request.response.GetProbeMacInfoResponse.Result;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Fetches probe MAC info and returns only its result. execute2 forwards the raw Map unchanged to
 * the typed method.
 */
public class GetProbeMacInfo extends ApiCall {

    @Override
    public Object execute2(Context context, Map params)
            throws Exception {
        return getProbeMacInfo(context, params);
    }

    public Result getProbeMacInfo(Context mContext, Map<String,
            Object> mParams) throws Exception {
        // Retrofit's execute() runs on the calling thread and throws on network failure, and that
        // exception reaches the caller unchanged.
        Response<GetProbeMacInfoResponse> response = ApiProvider.getApi()
                .getProbeMacInfo(mParams).execute();
        GetProbeMacInfoResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }
}
