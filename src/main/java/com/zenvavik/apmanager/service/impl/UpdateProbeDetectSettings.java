/*
 * Posts the params to the updateProbeDetectSettings endpoint on the calling thread, then passes
 * the status code and parsed body to ResponseChecker before returning the body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.UpdateProbeDetectSettingsResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

/**
 * Blocking API call that updates probe-detect settings; execute2() only forwards the untyped params
 * map to request().
 */
public class UpdateProbeDetectSettings extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception{
        return request(context, params);
    }

    public UpdateProbeDetectSettingsResponse request(Context context, Map<String, Object> params) throws Exception{
        // execute() blocks until the HTTP exchange ends, so this belongs off the main thread.
        Response<UpdateProbeDetectSettingsResponse> response = ApiProvider.getApi().updateProbeDetectSettings(params).execute();
        UpdateProbeDetectSettingsResponse po = response.body();
        // The status code is checked along with po because po is null whenever Retrofit saw a
        // non-2xx reply.
        ResponseChecker.checkResponse(response.code(), po);
        return po;
    }

}
