/*
 * Fetches the message settings from the server and returns only the result part. No params are
 * sent, because getMsgSetting ignores both its Context and its Map. The status code and body are
 * checked, then the result, before it is returned; execute2 forwards here.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetMsgSettingResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetMsgSetting extends ApiCall {
    public GetMsgSettingResponse.Result getMsgSetting(Context mContext, Map<String, Object> params) throws Exception {
        Response<GetMsgSettingResponse> response = ApiProvider.getApi().getMsgSetting().execute();
        GetMsgSettingResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getMsgSetting(context, params);
    }
}
