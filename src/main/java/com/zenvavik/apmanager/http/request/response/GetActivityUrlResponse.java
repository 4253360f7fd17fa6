/*
 * Exposes the fields of a Serializable result object through one getter each, covering an on/off
 * flag and several URLs.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

public class GetActivityUrlResponse extends CommonResponse {
    public Result result;

    /**
     * Every getter here reads result directly with no null check, so callers need a non-null
     * result before calling any of them; an absent result throws NullPointerException.
     */
    public boolean isOpen() {
        return result.open;
    }

    public String getUrl() {
        return result.url;
    }

    public String getBanBigUrl() {
        return result.banBigUrl;
    }

    public String getBanSmallUrl() {
        return result.banSmallUrl;
    }

    public String getSchoolUrl() {
        return result.schoolUrl;
    }

    public String getOrderFoodUrl() {
        return result.orderFoodUrl;
    }

    public static class Result implements Serializable {
        /**
         * 是否开启链接 true-开启 false-关闭
         */
        public boolean open;
        /**
         * 跳转URL
         */
        public String url;
        /**
         * 大banner广告
         */
        public String banBigUrl;
        /**
         * 小banner广告
         */
        public String banSmallUrl;
        /**
         * ‘校园广告’跳转URL
         */
        public String schoolUrl;
        /**
         *  ‘立即订餐’的跳转URL
         */
        public String orderFoodUrl;
    }
}
