/*
 * Carries feedback content and contact info together with app and device descriptors, twelve
 * fields in all. Each field sits under a @MapField key equal to its name, and every value is
 * stored and read through getters and setters with no checks or defaults.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class FeedbackParam implements Serializable {

    @MapField(key = "appId")
    private String appId;
    @MapField(key = "appVersion")
    private String appVersion;
    @MapField(key = "brand")
    private String brand;
    @MapField(key = "contactInfo")
    private String contactInfo;
    @MapField(key = "content")
    private String content;
    /**
     * density is a String, unlike the int screen dimensions, so a numeric density must be
     * formatted before it is set.
     */
    @MapField(key = "density")
    private String density;
    @MapField(key = "deviceId")
    private String deviceId;
    @MapField(key = "model")
    private String model;
    @MapField(key = "os")
    private String os;
    @MapField(key = "osVersion")
    private String osVersion;
    /**
     * Screen height and width are ints that stay 0 when never set. Height is declared before width
     * here, the reverse of DeviceInfo's width*height order.
     */
    @MapField(key = "screenHeight")
    private int screenHeight;
    @MapField(key = "screenWidth")
    private int screenWidth;

    /**
     * Getters return the stored value as is, null for any string field never set.
     */
    public String getAppId() {
        return this.appId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getContactInfo() {
        return this.contactInfo;
    }

    public String getContent() {
        return this.content;
    }

    public String getDensity() {
        return this.density;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getModel() {
        return this.model;
    }

    public String getOs() {
        return this.os;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public int getScreenHeight() {
        return this.screenHeight;
    }

    public int getScreenWidth() {
        return this.screenWidth;
    }

    /**
     * Setters store the given value without validation, and null is accepted.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDensity(String density) {
        this.density = density;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }
}
