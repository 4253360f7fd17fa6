/*
 * Pairs an int authState with a deviceSeq string, each under a same-named @MapField key. authState
 * is a primitive, so it holds 0 until set.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class ChangeDeviceAuthParam implements Serializable {

    @MapField(key = "authState")
    private int authState;
    @MapField(key = "deviceSeq")
    private String deviceSeq;

    public int getAuthState() {
        return this.authState;
    }

    public String getDeviceSeq() {
        return this.deviceSeq;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setDeviceSeq(String deviceSeq) {
        this.deviceSeq = deviceSeq;
    }
}
