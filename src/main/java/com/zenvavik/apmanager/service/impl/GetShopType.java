/*
 * Runs one blocking getShopType request with the caller's params, passes its HTTP status and
 * parsed body to ResponseChecker, and returns the body unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.ShopTypeResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetShopType extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getShopType(context, params);
    }

    public ShopTypeResponse getShopType(Context context, Map<String, Object> params) throws Exception
    {
        Response<ShopTypeResponse> response = ApiProvider.getApi().getShopType(params).execute();
        // Retrofit's body() is null for a non-2xx status; the checker sees that null with the
        // code.
        ShopTypeResponse result = response.body();
        ResponseChecker.checkResponse(response.code(), result);
        return result;
    }
}
