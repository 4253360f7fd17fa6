/*
 * Holds a device sequence and a user MAC, each under a same-named @MapField key, with plain
 * getters and setters.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class FreeOauthParam implements Serializable {

    @MapField(key = "deviceSeq")
    private String deviceSeq;

    @MapField(key = "userMac")
    private String userMac;

    public String getDeviceSeq() {
        return this.deviceSeq;
    }

    public String getUserMac() {
        return this.userMac;
    }

    public void setDeviceSeq(String deviceSeq) {
        this.deviceSeq = deviceSeq;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }
}
