/*
 * Builds a ShopAuthData from two blocking requests made with the same caller params: the shop
 * detail first, then the auth-net response. An exception from the shop detail request or its check
 * reaches the caller. Any exception in the auth-net step is caught, and authNetResponse is then
 * left null. execute2 forwards to getShopAuthData.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.Shop;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetAuthNetResponse;
import com.zenvavik.apmanager.http.request.response.ShopDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.io.Serializable;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetShopAuthData extends ApiCall {

    /**
     * Serializable holder that getShopAuthData fills one field at a time, so either field can be
     * null when it is returned.
     */
    public static class ShopAuthData implements Serializable {
        public Shop shop;
        public GetAuthNetResponse authNetResponse;
    }

    public ShopAuthData getShopAuthData(Context mContext, Map<String, Object> mParams) throws Exception {
        RouterApi api = ApiProvider.getApi();
        ShopAuthData shopAuthData = new ShopAuthData();

        Call<ShopDetailResponse> shopDetailCall = api.getShopDetail(mParams);
        Response<ShopDetailResponse> response = shopDetailCall.execute();
        ShopDetailResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        // Only the shop result is kept, not the detail response, and the result is not checked for
        // null here.
        shopAuthData.shop = body.getResult();

        try {
            Call<GetAuthNetResponse> authNetCall = api.getAuthNet(mParams);
            Response<GetAuthNetResponse> authNetResponse = authNetCall.execute();
            GetAuthNetResponse authNetBody = authNetResponse.body();
            ResponseChecker.checkResponse(authNetResponse.code(), authNetBody);
            shopAuthData.authNetResponse = authNetBody;
        } catch (Exception e) {
            // auth net data is optional; failures leave it unset
        }
        return shopAuthData;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getShopAuthData(context, params);
    }
}
