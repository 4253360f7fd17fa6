/*
 * Holds an area code, coordinates, and a router MAC and sequence, all strings. Each field sits
 * under a same-named @MapField key and has a getter and setter.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class UploadApMacParam implements Serializable {

    @MapField(key = "areaCode")
    private String areaCode;
    /**
     * Latitude and longitude are strings here, unlike the Double fields in SetShopParam, so a
     * number must be formatted before it is set.
     */
    @MapField(key = "latitude")
    private String latitude;
    @MapField(key = "longitude")
    private String longitude;
    /**
     * Router MAC and sequence are stored as given, with no format check.
     */
    @MapField(key = "routerMac")
    private String routerMac;
    @MapField(key = "routerSeq")
    private String routerSeq;

    /**
     * Getters return null for any field never set.
     */
    public String getAreaCode() {
        return this.areaCode;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public String getRouterMac() {
        return this.routerMac;
    }

    public String getRouterSeq() {
        return this.routerSeq;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRouterMac(String routerMac) {
        this.routerMac = routerMac;
    }

    public void setRouterSeq(String routerSeq) {
        this.routerSeq = routerSeq;
    }
}
