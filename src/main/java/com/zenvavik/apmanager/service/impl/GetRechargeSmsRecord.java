/*
 * Fetches the recharge record with the caller's params in one blocking request. It returns the
 * whole response body once its status code and body have gone through
 * ResponseChecker.checkResponse; GetRechargeSmsAndRecord uses the same endpoint, and execute2
 * forwards here.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRechargeRecordResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRechargeSmsRecord extends ApiCall {

    public GetRechargeRecordResponse getRechargeSmsRecord(Context context, Map<String, Object> params) throws Exception {
        Response<GetRechargeRecordResponse> response = ApiProvider.getApi().getRechargeRecord(params).execute();
        GetRechargeRecordResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getRechargeSmsRecord(context, params);
    }
}
