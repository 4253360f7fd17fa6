/*
 * Fetches route data with the caller's params and returns the full response body. Although the
 * whole body is returned, its result field is also passed to checkNotNull after the status code
 * and body are checked; execute2 is the untyped entry and forwards the raw Map.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRouteResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRoute extends ApiCall{

    public GetRouteResponse  getRoute(Context context, Map<String, Object> params) throws Exception {
        Response<GetRouteResponse> routeResponse = ApiProvider.getApi().getRoute(params).execute();
        GetRouteResponse router = routeResponse.body();
        ResponseChecker.checkResponse(routeResponse.code(),router);
        ResponseChecker.checkNotNull(router.result);
        return router;
    }
    @Override
    public Object execute2(Context mContext, Map mParams) throws Exception {
        return getRoute(mContext,mParams);
    }
}
