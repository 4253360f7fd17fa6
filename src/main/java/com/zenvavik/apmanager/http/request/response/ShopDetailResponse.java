/*
 * Response whose result is the shop bean itself, read and replaced through its getter and setter.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.Shop;

public class ShopDetailResponse extends CommonResponse{

    private Shop result;

    public Shop getResult() {
        return result;
    }

    public void setResult(Shop result) {
        this.result = result;
    }
}
