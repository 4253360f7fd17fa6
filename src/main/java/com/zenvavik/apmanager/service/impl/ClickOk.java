package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.ClickOkResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Wraps the clickOk endpoint as a blocking ApiCall, forwarding params unchanged and returning the
 * body only after it passes the status check.
 */
public class ClickOk extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return clickOk(context, params);
    }

    public ClickOkResponse clickOk(Context context, Map<String, Object> params) throws Exception {
        Response<ClickOkResponse> response = ApiProvider.getApi().clickOk(params).execute();
        ClickOkResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
