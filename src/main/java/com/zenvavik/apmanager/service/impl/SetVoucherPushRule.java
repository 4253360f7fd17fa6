/*
 * Sends the voucher push rule to the server with the caller's parameters in one synchronous
 * request and returns the reply after a status-code check, without inspecting any result field in
 * it.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.SetVoucherPushRuleResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class SetVoucherPushRule extends ApiCall {

    /**
     * Forwards the raw Map unchanged to setVoucherPushRule, which reads it as Map<String, Object>.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return setVoucherPushRule(context,params);
    }

    /**
     * 设置代金券推送规则接口
     */
    public SetVoucherPushRuleResponse setVoucherPushRule(Context context, Map<String, Object> params) throws Exception {
        // The call blocks the current thread, and body() is null whenever the reply status is not
        // 2xx.
        Response<SetVoucherPushRuleResponse> httpResponse = ApiProvider.getApi().setVoucherPushRule(params).execute();
        SetVoucherPushRuleResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        return response;
    }
}
