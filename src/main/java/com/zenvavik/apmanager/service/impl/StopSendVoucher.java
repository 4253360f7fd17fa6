/*
 * Ends voucher sending on the server with the caller's parameters and returns the reply once its
 * status code is checked; StopAndRefreshVoucher uses the same endpoint before it reloads the list.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.StopSendVoucherResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class StopSendVoucher extends ApiCall {

    /**
     * Passes the raw Map through unchanged to stopSendVoucher.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return stopSendVoucher(context,params);
    }

    /**
     * 结束发放代金券接口
     */
    public StopSendVoucherResponse stopSendVoucher(Context context, Map<String, Object> params) throws Exception {
        Response<StopSendVoucherResponse> httpResponse = ApiProvider.getApi().stopSendVoucher(params).execute();
        StopSendVoucherResponse response = httpResponse.body();
        // Only the status code and body are checked, so no result payload is required.
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
