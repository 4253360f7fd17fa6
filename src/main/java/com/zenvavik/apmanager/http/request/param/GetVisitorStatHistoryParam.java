/*
 * Holds a device sequence, a merchant id, start and end dates as longs and an int type. Each field
 * sits under a same-named @MapField key and has a getter and setter.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class GetVisitorStatHistoryParam implements Serializable {

    @MapField(key = "deviceSeq")
    private String deviceSeq;
    /**
     * Dates are longs defaulting to 0, and nothing here checks that startDate precedes endDate.
     */
    @MapField(key = "endDate")
    private long endDate;
    @MapField(key = "merchantId")
    private String merchantId;
    @MapField(key = "startDate")
    private long startDate;
    /**
     * type is an int with no constants defined in this class, and it is 0 when unset.
     */
    @MapField(key = "type")
    private int type;

    public String getDeviceSeq() {
        return deviceSeq;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public long getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }

    public void setDeviceSeq(String deviceSeq) {
        this.deviceSeq = deviceSeq;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
