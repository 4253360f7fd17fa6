/*
 * Response for a page of shops. The nested list holds a total size and the merchant list, mapped
 * by @SerializedName to the JSON keys totalSize and merchantList. When the result is absent,
 * getTotalSize gives 0 but getShopList gives null, so callers must null-check the list separately.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.SerializedName;
import com.zenvavik.apmanager.bean.Shop;

import java.io.Serializable;
import java.util.List;

public class ShopListResponse extends CommonResponse {

    private ShopList result;

    public ShopList getResult() {
        return result;
    }

    public int getTotalSize() {
        return result==null?0:result.getTotalSize();
    }

    public List<Shop> getShopList() {
        return result==null?null:result.getMerchantList();
    }


    public static class ShopList implements Serializable {

        @SerializedName("totalSize")
        private int totalSize;
        @SerializedName("merchantList")
        private List<Shop> merchantList;

        public List<Shop> getMerchantList() {
            return merchantList;
        }

        public int getTotalSize() {
            return totalSize;
        }

    }

    public void setResult(ShopList result) {
        this.result = result;
    }
}
