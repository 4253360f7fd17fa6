/*
 * Fetches the authorization record list in one blocking request and returns the parsed body once
 * ResponseChecker has examined the HTTP status code and that body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetAuthRecordListResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class AuthRecordList extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return loadAuthRecords(context, params);
    }
    
    public GetAuthRecordListResponse loadAuthRecords(Context context, Map<String, Object> params) throws Exception {
        Response<GetAuthRecordListResponse> response = ApiProvider.getApi().getAuthRecordList(params).execute();
        // The body is read before the check so the same reference, which may be null for a non-2xx
        // status, goes to the checker and back to the caller.
        GetAuthRecordListResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
