/*
 * Adds a user to the no-push list by sending the request synchronously through the shared API
 * client, then returns the response body after ResponseChecker has seen the HTTP status and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.AddNoPushUserResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class AddNoPushUser extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return addNoPushUser(context, params);
    }

    public AddNoPushUserResponse addNoPushUser(Context context, Map<String, Object> params) throws Exception {
        // Retrofit's execute() blocks the calling thread, and body() is null for a non-2xx status,
        // so the checker receives that null.
        Response<AddNoPushUserResponse> response = ApiProvider.getApi().addNoPushUser(params).execute();
        ResponseChecker.checkResponse(response.code(), response.body());
        return response.body();
    }

}
