/*
 * Removes a user from the no-push list through one synchronous API request and returns the
 * response body after ResponseChecker has inspected the status code and body.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.DeleteNoPushUserResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class DeleteNoPushUser extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return deleteNoPushUser(context, params);
    }

    public DeleteNoPushUserResponse deleteNoPushUser(Context context, Map<String, Object> params) throws Exception {
        // execute() runs on the calling thread, so this must not be invoked from a thread that
        // cannot block.
        Response<DeleteNoPushUserResponse> response = ApiProvider.getApi().deleteNoPushUser(params).execute();
        DeleteNoPushUserResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }

}
