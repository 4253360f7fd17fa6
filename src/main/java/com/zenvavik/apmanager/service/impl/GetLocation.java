/*
 * Requests location category data with the caller's params and returns the whole response body
 * once ResponseChecker.checkResponse has been given its status code and body. Unlike the calls
 * that unwrap a result, nothing inside the body is checked here; execute2 forwards the raw Map
 * unchanged.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.LocationResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetLocation extends ApiCall {
    public LocationResponse getLocation(Context context, Map<String, Object> params) throws Exception {
        Response<LocationResponse> response = ApiProvider.getApi().getLocationCategory(params).execute();
        LocationResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getLocation(context, params);
    }
}
