/*
 * Loads authorization settings through the V2 auth endpoint and returns only the nested Result
 * object instead of the whole response body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetAuth extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getAuth(context, params);
    }

    public GetAuthNetResponse.Result getAuth(Context context, Map<String, Object> params) throws Exception {
        Response<GetAuthNetResponse> response = ApiProvider.getApi().getAuthNetV2(params).execute();
        GetAuthNetResponse body = response.body();
        // The body is checked first, then its result is checked separately for null, so a
        // well-formed response without a result does not return null to the caller.
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }

}
