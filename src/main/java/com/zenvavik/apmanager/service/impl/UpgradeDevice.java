/*
 * Synchronously calls the upgradeDevice endpoint with the given params and returns its typed body
 * after ResponseChecker has seen the status code.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UpgradeDeviceResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Blocking API call that asks the server to upgrade a device; execute2() forwards to the typed
 * request().
 */
public class UpgradeDevice extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        return request(context, params);
    }

    public UpgradeDeviceResponse request(Context context, Map<String, Object> params) throws Exception{
        // The request runs on the current thread; network and parse failures surface as exceptions
        // from execute().
        Response<UpgradeDeviceResponse> response = ApiProvider.getApi().upgradeDevice(params).execute();
        UpgradeDeviceResponse po = response.body();
        // Retrofit's body() is null on an unsuccessful status, so the code and body are checked
        // together.
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
