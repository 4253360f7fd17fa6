/*
 * Registers a new account and then logs into it with the same credentials, storing the logged-in
 * user in UserHolder and saving it through the Context. Both requests share one RouterApi instance
 * and run strictly in order. The login request is only built after the registration reply has
 * passed its check, and the method returns the User rather than either response.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.LoginResponse;
import com.zenvavik.apmanager.http.request.response.RegisterResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;
import com.zenvavik.apmanager.store.UserHolder;
import com.zenvavik.apmanager.util.Encrypter;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class RegisterAndLogin extends ApiCall {

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return registerAndLogin(context,params);
    }

    /**
     * 快速注册接口
     */
    public User registerAndLogin(Context context, Map<String, Object> params) throws Exception {
        RouterApi api = ApiProvider.getApi();
        // Registration receives the caller's map unchanged, including the password exactly as the
        // caller supplied it.
        Response<RegisterResponse> registerHttpResponse=  api.register(params).execute();
        RegisterResponse registerResponse = registerHttpResponse.body();
        ResponseChecker.checkResponse(registerHttpResponse.code(),registerResponse);

        Map<String, Object> loginParams = new HashMap<>();
        // The login reuses the registration fields: phone becomes username and password is passed
        // through Encrypter first. params must hold a password, since a missing one makes toString
        // throw before any login request.
        loginParams.put("username", params.get("phone"));
        loginParams.put("password", Encrypter.encrypt(params.get("password").toString()));
        Response<LoginResponse> loginHttpResponse = api.login(loginParams).execute();
        LoginResponse loginResponse = loginHttpResponse.body();
        ResponseChecker.checkResponse(loginHttpResponse.code(),loginResponse);
        User user = loginResponse.getResult();
        ResponseChecker.checkNotNull(user);
        // The user is stored in memory and then saved, and both happen only after the null check
        // on the login result.
        UserHolder.setUser(user);
        UserHolder.saveUser(context);
        return user;
    }
}
