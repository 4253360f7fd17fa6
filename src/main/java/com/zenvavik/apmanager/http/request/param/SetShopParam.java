/*
 * Carries shop profile settings such as titles, contact, location, logo images, hours, dates and
 * feature flags, each under a @MapField key matching its field name. Every field uses a reference
 * type (String, Boolean, Long, Double), so any field never set stays null rather than taking a
 * primitive default. Accessors store and return values unchanged, except setShopTitle, which
 * writes two fields.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class SetShopParam implements Serializable {

    /**
     * The Boolean wrapper gives three states: true, false, or null when never set. adAble,
     * crossAdAble and monitorAble all follow this pattern.
     */
    @MapField(key = "adAble")
    private Boolean adAble;
    @MapField(key = "areaCode")
    private String areaCode;
    @MapField(key = "avatar")
    private String avatar;
    @MapField(key = "bizType")
    private String bizType;
    /**
     * Business start and end times are plain strings, and no format or ordering between them is
     * checked here.
     */
    @MapField(key = "businessEndTime")
    private String businessEndTime;
    @MapField(key = "businessStartTime")
    private String businessStartTime;
    @MapField(key = "contacter")
    private String contacter;
    @MapField(key = "crossAdAble")
    private Boolean crossAdAble;
    @MapField(key = "directions")
    private String directions;
    /**
     * dueDate and startDate are Long wrappers that stay null until set, and nothing here compares
     * them.
     */
    @MapField(key = "dueDate")
    private Long dueDate;
    /**
     * fullTitile has its own setter, but setShopTitle also overwrites it.
     */
    @MapField(key = "fullTitile")
    private String fullTitile;
    /**
     * Latitude and longitude are Double wrappers, so a missing coordinate is null rather than 0.0.
     * No range is checked.
     */
    @MapField(key = "latitude")
    private Double latitude;
    @MapField(key = "location")
    private String location;
    @MapField(key = "logo")
    private String logo;
    @MapField(key = "longitude")
    private Double longitude;
    @MapField(key = "merchantId")
    private String merchantId;
    @MapField(key = "monitorAble")
    private Boolean monitorAble;
    /**
     * newLogo is held apart from logo, and the class never copies one into the other.
     */
    @MapField(key = "newLogo")
    private String newLogo;
    @MapField(key = "phone")
    private String phone;
    @MapField(key = "shopTitle")
    private String shopTitle;
    @MapField(key = "startDate")
    private Long startDate;

    /**
     * Getters return wrappers, so unboxing a null Boolean, Long or Double into a primitive throws
     * NullPointerException.
     */
    public Boolean getAdAble() {
        return this.adAble;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getBizType() {
        return this.bizType;
    }

    public String getBusinessEndTime() {
        return this.businessEndTime;
    }

    public String getBusinessStartTime() {
        return this.businessStartTime;
    }

    public String getContacter() {
        return this.contacter;
    }

    public Boolean getCrossAdAble() {
        return this.crossAdAble;
    }

    public String getDirections() {
        return this.directions;
    }

    public Long getDueDate() {
        return this.dueDate;
    }

    public String getFullTitile() {
        return this.fullTitile;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLocation() {
        return this.location;
    }

    public String getLogo() {
        return this.logo;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public String getMerchantId() {
        return this.merchantId;
    }

    public Boolean getMonitorAble() {
        return this.monitorAble;
    }

    public String getNewLogo() {
        return this.newLogo;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getShopTitle() {
        return this.shopTitle;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public void setAdAble(Boolean adAble) {
        this.adAble = adAble;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }

    public void setCrossAdAble(Boolean crossAdAble) {
        this.crossAdAble = crossAdAble;
    }

    public void setDirections(String directions) {
        this.directions = directions;
    }

    public void setDueDate(Long dueDate) {
        this.dueDate = dueDate;
    }

    /**
     * Any value set here is replaced by a later setShopTitle call.
     */
    public void setFullTitile(String fullTitile) {
        this.fullTitile = fullTitile;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMonitorAble(Boolean monitorAble) {
        this.monitorAble = monitorAble;
    }

    public void setNewLogo(String newLogo) {
        this.newLogo = newLogo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShopTitle(String shopTitle) {
        this.shopTitle = shopTitle;
        // This mirrors the shop title into fullTitile. If the two must differ, call setFullTitile
        // after setShopTitle, because the reverse order loses the full title.
        this.fullTitile = shopTitle;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
