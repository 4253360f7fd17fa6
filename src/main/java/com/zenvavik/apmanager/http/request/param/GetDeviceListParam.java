/*
 * Describes a device-list query with keyword, merchant, product and state filters plus paging
 * fields. Each field sits under a same-named @MapField key and has a plain getter and setter.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

public class GetDeviceListParam implements Serializable {

    @MapField(key = "keyword")
    private String keyword;
    @MapField(key = "merchantId")
    private String merchantId;
    @MapField(key = "product")
    private String product;
    /**
     * state is a primitive int, 0 unless set.
     */
    @MapField(key = "state")
    private int state;
    /**
     * Paging defaults mean a fresh instance holds pageSize 20 and startNo 1, so these only need
     * setting to change them.
     */
    @MapField(key = "pageSize")
    private int pageSize = 20;
    @MapField(key = "startNo")
    private int startNo = 1;


    public static final String WIFI = "wifi";
    public static final String PROBE = "probe";
    public static final String GATEWAY = "router";
    public static final String AP = "ap";

    public String getKeyword() {
        return keyword;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getProduct() {
        return product;
    }

    public int getStartNo() {
        return startNo;
    }

    public int getState() {
        return state;
    }


    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }

    public void setState(int state) {
        this.state = state;
    }


}
