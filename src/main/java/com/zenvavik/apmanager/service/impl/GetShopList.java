/*
 * Runs one blocking searchShop request with the caller's params, hands its status and body to
 * ResponseChecker, also checks the body's result with checkNotNull, and returns the whole
 * response.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.ShopListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetShopList extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getShopList(context, params);
    }

    public ShopListResponse getShopList(Context context, Map<String, Object> params) throws Exception
    {
        Response<ShopListResponse> response = ApiProvider.getApi().searchShop(params).execute();
        ShopListResponse result = response.body();
        // For a non-2xx status Retrofit leaves body() null, so the checker receives null together
        // with the code.
        ResponseChecker.checkResponse(response.code(), result);
        ResponseChecker.checkNotNull(result.getResult());
        return result;
    }
}
