/*
 * Binds a device with one blocking API request and returns the server's body after ResponseChecker
 * has been given the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.BindDeviceResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class BindDevice extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return bindDevice(context, params);
    }
    
    /**
     * Takes the params map straight through to the endpoint, so the caller must supply every field
     * the bind request needs.
     */
    public BindDeviceResponse bindDevice(Context context, Map<String, Object> params) throws Exception {
        Response<BindDeviceResponse> response = ApiProvider.getApi().bindDevice(params).execute();
        BindDeviceResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
