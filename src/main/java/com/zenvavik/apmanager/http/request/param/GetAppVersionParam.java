/*
 * Groups app id, app version, OS and version code, all strings, each under a same-named @MapField
 * key, with getters and setters.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class GetAppVersionParam implements Serializable {


    @MapField(key = "appId")
    private String appId;
    @MapField(key = "appVersion")
    private String appVersion;
    @MapField(key = "os")
    private String os;
    /**
     * versionCode is a String rather than a number, so a numeric code must be converted before
     * setVersionCode.
     */
    @MapField(key = "versionCode")
    private String versionCode;

    /**
     * Getters return null for any field never set.
     */
    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getOs() {
        return os;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
