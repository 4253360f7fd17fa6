/*
 * Runs one blocking getVoucherList request with the caller's params, checks its status and body
 * with ResponseChecker and the voucher list with checkNotNull, and returns the whole response.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetVoucherListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVoucherList extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVoucherList(context, params);
    }

    public GetVoucherListResponse getVoucherList(Context context, Map<String, Object> params) throws Exception
    {
        Response<GetVoucherListResponse> response = ApiProvider.getApi().getVoucherList(params).execute();
        // Retrofit's body() is null for a non-2xx status, so checkResponse sees that null before
        // getVoucherList is called.
        GetVoucherListResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        ResponseChecker.checkNotNull(result.getVoucherList());
        return result;
    }
}
