/*
 * Deletes a shop with one blocking request to the deleteShop endpoint and returns the response
 * body once ResponseChecker has received the HTTP status and that body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.DeleteShopResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class DeleteShop extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return deleteShop(context, params);
    }

    public DeleteShopResponse deleteShop(Context context, Map<String, Object> params) throws Exception {
        // The params map is forwarded unchanged, so it must already identify the shop to delete.
        Response<DeleteShopResponse> response = ApiProvider.getApi().deleteShop(params).execute();
        DeleteShopResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
