/*
 * Posts the params to the uploadApMac endpoint and waits for the reply, returning the body after
 * handing it and the HTTP code to ResponseChecker.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UploadApMacResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Blocking API call that uploads collected access point MACs; execute2() forwards to request().
 */
public class UploadApMac extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        return request(context, params);
    }

    public UploadApMacResponse request(Context context, Map<String, Object> params) throws Exception{
        // Blocking call; an I/O failure is thrown from execute() before any checking happens.
        Response<UploadApMacResponse> response = ApiProvider.getApi().uploadApMac(params).execute();
        UploadApMacResponse po = response.body();
        // For non-2xx replies po is null, which is why the status code is passed as well.
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
