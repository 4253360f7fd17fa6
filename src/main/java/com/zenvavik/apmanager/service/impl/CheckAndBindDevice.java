/*
 * Binds a device, first checking its serial number with the server only when no add code is given.
 * If that check reports a nonzero result code, it returns early and the bind request is never
 * sent. Otherwise the bind request is sent and its result code, message and product are copied,
 * together with the add code, into a flat result object.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.BindDeviceResponse;
import com.zenvavik.apmanager.http.request.response.CheckDeviceSeqResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class CheckAndBindDevice extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return checkAndBindDevice(context, params);
    }
    
    public BindDeviceResult checkAndBindDevice(Context context, Map<String, Object> params) throws Exception {
        // The addCode entry is read with toString(), so params must contain that key with a
        // non-null value.
        String addCode = params.get("addCode").toString();
        
        RouterApi api = ApiProvider.getApi();
        // An empty add code routes through checkDeviceSeq first, and the same params map is sent
        // to both endpoints.
        if (TextUtils.isEmpty(addCode)) {
            Response<CheckDeviceSeqResponse> response = api.checkDeviceSeq(params).execute();
            CheckDeviceSeqResponse checkBody = response.body();
            ResponseChecker.checkResponse(response.code(), checkBody);
            
            // Example: an empty addCode and a check result code of 3 return a result with code 3
            // and the check message, while addCode and product stay null and no bind call is made.
            if (checkBody.getResultCode() != 0) {
                BindDeviceResult result = new BindDeviceResult();
                result.resultCode = checkBody.getResultCode();
                result.resultMessage = checkBody.getResultMessage();
                return result;
            }
        }
        
        Response<BindDeviceResponse> response = api.bindDevice(params).execute();
        BindDeviceResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        
        // With a nonempty addCode, the check is skipped and this result always carries the
        // caller's addCode alongside the bind response fields.
        BindDeviceResult result = new BindDeviceResult();
        result.addCode = addCode;
        result.resultCode = body.getResultCode();
        result.resultMessage = body.getResultMessage();
        result.product = body.getProduct();
        return result;
    }
    
    /**
     * Flat result returned from both the early check exit and the bind path; product is only
     * filled on the bind path.
     */
    public static class BindDeviceResult {

        public int resultCode;
        public String addCode;
        public String resultMessage;
        public String product;
    }
}
