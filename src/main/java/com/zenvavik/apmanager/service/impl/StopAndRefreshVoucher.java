/*
 * Stops sending a voucher and then reloads the voucher list, returning only the list response.
 * Both requests use the caller's params map: the stop request receives it whole, and voucherId is
 * then removed from that same map for the list request, so the caller's map is changed.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetVoucherListResponse;
import com.zenvavik.apmanager.http.request.response.StopSendVoucherResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class StopAndRefreshVoucher extends ApiCall {

    /**
     * Forwards the raw Map to stopAndRefreshVoucher unchanged, and that method later modifies it.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return stopAndRefreshVoucher(context, params);
    }

    /**
     * 停止代金券并刷新代金券列表
     */
    public GetVoucherListResponse stopAndRefreshVoucher(Context context, Map<String, Object> params) throws Exception {
        RouterApi api = ApiProvider.getApi();
        Map<String,Object> paramsStop = new HashMap<>();
        paramsStop.put("merchantId",params.get("merchantId"));
        paramsStop.put("voucherId",params.get("voucherId"));
        Response<StopSendVoucherResponse> httpResponse = api.stopSendVoucher(params).execute();
        StopSendVoucherResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);

        // The list request runs only after the stop reply has passed its check, and voucherId is
        // removed so it is not part of the list query.
        params.remove("voucherId");
        Response<GetVoucherListResponse> httpResponseSecond = api.getVoucherList(params).execute();
        GetVoucherListResponse responseSecond = httpResponseSecond.body();
        ResponseChecker.checkResponse(httpResponseSecond.code(), responseSecond);
        // The stop response is dropped; callers receive only the refreshed list.
        return responseSecond;
    }
}
