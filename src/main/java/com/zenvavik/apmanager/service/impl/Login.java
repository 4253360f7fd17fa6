/*
 * Logs in with the caller's parameter map, then keeps the returned user both in UserHolder and in
 * storage reached through the Context, and returns the full login response.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.LoginResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.store.UserHolder;

import java.util.Map;

import retrofit2.Response;

public class Login extends ApiCall {

    /**
     * Forwards the raw Map unchanged to the typed login method.
     */
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return login(context,params);
    }

    public LoginResponse login(Context context, Map<String, Object> params) throws Exception {
        Response<LoginResponse> httpResponse = ApiProvider.getApi().login(params).execute();
        LoginResponse response = httpResponse.body();
        ResponseChecker.checkResponse(httpResponse.code(), response);
        User user = response.getResult();
        ResponseChecker.checkNotNull(user);
        // The user is set in memory before saveUser writes it out, and both calls come only after
        // the status and null checks on the reply have passed.
        UserHolder.setUser(user);
        UserHolder.saveUser(context);
        return response;
    }
}
