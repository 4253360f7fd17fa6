/*
 * Gson fills result from the reply, and getResult returns that User or null when it is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.User;

/**
 * Login reply; the User is the result itself.
 */
public class LoginResponse extends CommonResponse {

    private User result;

    public User getResult() {
        return result;
    }
}
