/*
 * Changes a device's authorization, then immediately re-reads that device's details, and returns
 * both responses together in one holder object. The two requests run one after the other on the
 * calling thread through the same RouterApi instance. Each response is passed to ResponseChecker
 * before the next step, so the detail query runs only after the change request has been checked.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.ChangeDeviceAuthResponse;
import com.zenvavik.apmanager.http.request.response.GetDeviceDetailResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ChangeDeviceAuth extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return changeDeviceAuth(context, params);
    }
    
    public ChangeDeviceAuthData changeDeviceAuth(Context context, Map<String, Object> params) throws Exception {
        RouterApi api = ApiProvider.getApi();
        // The change request goes first so the detail read that follows reflects the updated
        // authorization.
        Response<ChangeDeviceAuthResponse> response1 = api.changeDeviceAuth(params).execute();
        ChangeDeviceAuthResponse changeDeviceAuthResponse = response1.body();
        ResponseChecker.checkResponse(response1.code(), changeDeviceAuthResponse);
        
        // The detail query gets a fresh map holding only deviceSeq copied from the caller's
        // params; if that key is absent, the value put is null.
        Map<String, Object> newParams = new HashMap<String, Object>();
        newParams.put("deviceSeq", params.get("deviceSeq"));
        Response<GetDeviceDetailResponse> response2 = api.getDeviceDetail(newParams).execute();
        GetDeviceDetailResponse getDeviceDetailResponse = response2.body();
        ResponseChecker.checkResponse(response2.code(), getDeviceDetailResponse);
        
        ChangeDeviceAuthData data = new ChangeDeviceAuthData();
        data.authResponse = changeDeviceAuthResponse;
        data.detailResponse = getDeviceDetailResponse;
        return data;
    }

    /**
     * Plain holder pairing the change response with the detail response fetched right after it.
     */
    public static class ChangeDeviceAuthData {

        public ChangeDeviceAuthResponse authResponse;
        public GetDeviceDetailResponse detailResponse;
    }
    
}
