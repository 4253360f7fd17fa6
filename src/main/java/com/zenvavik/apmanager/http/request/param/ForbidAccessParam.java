/*
 * Holds a blacklist flag, device sequence, token and user MAC, each under a same-named @MapField
 * key.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class ForbidAccessParam implements Serializable {

    /**
     * This is a primitive boolean, so it reads false until setAddBlackList(true) is called and can
     * never be left unset.
     */
    @MapField(key = "addBlackList")
    private boolean addBlackList;

    @MapField(key = "deviceSeq")
    private String deviceSeq;

    @MapField(key = "token")
    private String token;

    @MapField(key = "userMac")
    private String userMac;

    public String getDeviceSeq() {
        return this.deviceSeq;
    }

    public String getToken() {
        return this.token;
    }

    public String getUserMac() {
        return this.userMac;
    }

    /**
     * The getter uses the is- prefix, while the key stays addBlackList.
     */
    public boolean isAddBlackList() {
        return this.addBlackList;
    }

    public void setAddBlackList(boolean addBlackList) {
        this.addBlackList = addBlackList;
    }

    public void setDeviceSeq(String deviceSeq) {
        this.deviceSeq = deviceSeq;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserMac(String userMac) {
        this.userMac = userMac;
    }

}
