/*
 * Response for location base data. A Gson-annotated result holds a list of cascade items and a
 * count. The outer getter exposes only the list and returns null when the result is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.Expose;
import com.zenvavik.apmanager.bean.CascadeItem;

import java.util.List;

public class LocationResponse extends CommonResponse{
    private LocationResult result;

    public static class LocationResult {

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
