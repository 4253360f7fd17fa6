/*
 * Holds a PushOldUserInfo result with a getter and no other logic.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.PushOldUserInfo;

/**
 * Api GetPushOldUser
 **/
public class GetPushOldUserResponse extends CommonResponse {
    private PushOldUserInfo result;

    public PushOldUserInfo getResult() {
        return result;
    }
}
