/*
 * Runs one blocking getVoucherStatisList request with the caller's params, passes its HTTP status
 * and parsed body to ResponseChecker, and returns the body unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetVoucherStatisListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVoucherStatisList extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVoucherStatisList(context, params);
    }

    public GetVoucherStatisListResponse getVoucherStatisList(Context context, Map<String, Object> params) throws Exception
    {
        Response<GetVoucherStatisListResponse> response = ApiProvider.getApi().getVoucherStatisList(params).execute();
        // Retrofit's body() is null for a non-2xx status, so the checker gets null together with
        // the code.
        GetVoucherStatisListResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        return result;
    }
}
