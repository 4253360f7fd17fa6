/*
 * Runs one blocking getVoucherCDetail request with the caller's params, checks its status and body
 * with ResponseChecker and the body's result with checkNotNull, and returns the whole response.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetVoucherCDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVoucherDetail extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVoucherDetail(context, params);
    }

    public GetVoucherCDetailResponse getVoucherDetail(Context context, Map<String, Object> params) throws Exception
    {
        Response<GetVoucherCDetailResponse> response = ApiProvider.getApi().getVoucherCDetail(params).execute();
        // Retrofit's body() is null for a non-2xx status, so checkResponse sees that null before
        // getResult is called.
        GetVoucherCDetailResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        ResponseChecker.checkNotNull(result.getResult());
        return result;
    }
}
