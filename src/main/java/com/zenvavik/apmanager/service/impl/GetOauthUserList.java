/*
 * Fetches the OAuth user list and returns only the DeviceUserList result from the response. The
 * status code and body are checked first, then the result, so the caller gets the unwrapped list
 * rather than the wrapper; execute2 forwards the raw Map to getOauthUserList.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetOauthUserListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetOauthUserList extends ApiCall {
    public GetOauthUserListResponse.DeviceUserList getOauthUserList(Context context, Map<String, Object> params) throws Exception {
        Response<GetOauthUserListResponse> response = ApiProvider.getApi().getOauthUserList(params).execute();
        GetOauthUserListResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        ResponseChecker.checkNotNull(body.getResult());
        return body.getResult();
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getOauthUserList(context, params);
    }
}
