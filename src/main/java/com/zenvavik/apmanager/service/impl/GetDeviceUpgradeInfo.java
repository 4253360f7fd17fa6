/*
 * Asks the server for a device's upgrade information with one synchronous request and returns the
 * body after ResponseChecker has seen the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetDeviceUpgradeInfoResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetDeviceUpgradeInfo extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getDeviceUpgradeInfo(context, params);
    }
    
    public GetDeviceUpgradeInfoResponse getDeviceUpgradeInfo(Context context, Map<String, Object> params) throws Exception {
        // The params map is sent unchanged, so it must already name the device being queried;
        // nothing here adds or checks that key.
        Response<GetDeviceUpgradeInfoResponse> response = ApiProvider.getApi().getDeviceUpgradeInfo(params).execute();
        GetDeviceUpgradeInfoResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
