/*
 * Response for shop type base data. The Gson-annotated result holds cascade items and a count. The
 * outer getter exposes just the list, or null when the result is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.Expose;
import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.List;

public class ShopTypeResponse extends CommonResponse{

    private ShopTypeResult result;

    public static class ShopTypeResult {
        @Expose
        private List<CascadeItem> baseDataList;
        @Expose
        private Integer count;

        public List<CascadeItem> getBaseDataList() {
            return baseDataList;
        }

        public Integer getCount() {
            return count;
        }

        /**
         * The setters let the result's list and count be filled or changed in code after parsing.
         */
        public void setBaseDataList(List<CascadeItem> baseDataList) {
            this.baseDataList = baseDataList;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }

    public List<CascadeItem> getBaseDataList() {
        return result == null ? null : result.getBaseDataList();
    }
}
