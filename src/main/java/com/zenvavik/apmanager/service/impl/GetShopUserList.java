/*
 * Runs one blocking getShopUserList request with the caller's params, passes its HTTP status and
 * parsed body to ResponseChecker, and returns the body unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetShopUserListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetShopUserList extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getShopUserList(context, params);
    }

    public GetShopUserListResponse getShopUserList(Context context, Map<String, Object> params) throws Exception
    {
        Response<GetShopUserListResponse> response = ApiProvider.getApi().getShopUserList(params).execute();
        // Retrofit's body() is null for a non-2xx status, so the checker gets null alongside the
        // code.
        GetShopUserListResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        return result;
    }
}
