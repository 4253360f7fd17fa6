/*
 * Holds the search keyword and paging values, with defaults so a new instance asks for the first
 * page of 20 without any setter calls.
 */
package com.zenvavik.apmanager.http.request.param;

import com.zenvavik.apmanager.util.MapField;

import java.io.Serializable;

/**
 * Shop search. Paging defaults to 20 items per page starting at 1, as for the device list.
 */
public class GetShopListParam implements Serializable {

    /**
     * Null until setKeyword is called.
     */
    @MapField(key = "keyword")
    private String keyword;
    @MapField(key = "pageSize")
    private int pageSize = 20;
    /**
     * Counts from 1, not 0. The setters do no range checks, so zero or negative values pass
     * through unchanged.
     */
    @MapField(key = "startNo")
    private int startNo = 1;

    public String getKeyword() {
        return keyword;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getStartNo() {
        return startNo;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }
}
