/*
 * Fetches a device list in one blocking request, checks the status and body, and then checks the
 * body's result field for null before returning the body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetDeviceListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetDeviceList extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getDeviceList(context, params);
    }
    
    public GetDeviceListResponse getDeviceList(Context context, Map<String, Object> params) throws Exception {
        Response<GetDeviceListResponse> response = ApiProvider.getApi().getDeviceList(params).execute();
        GetDeviceListResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        // Only the result field is checked for null, but the whole body is still returned, unlike
        // GetAuth, which returns the nested result alone.
        ResponseChecker.checkNotNull(body.getResult());
        return body;
    }

}
