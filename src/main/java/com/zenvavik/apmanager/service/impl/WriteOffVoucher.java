/*
 * Synchronously posts the params to the writeOffVoucher endpoint and returns the
 * WriteVoucherResponse after ResponseChecker has seen the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.WriteVoucherResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class WriteOffVoucher extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        return request(context, params);
    }

    public WriteVoucherResponse request(Context context, Map<String, Object> params) throws Exception{
        Response<WriteVoucherResponse> response = ApiProvider.getApi().writeOffVoucher(params).execute();
        WriteVoucherResponse po = response.body();
        // Retrofit's body() is null for an unsuccessful status, so both values go to the checker
        // together.
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
