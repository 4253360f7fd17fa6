/*
 * Response for historical foot-traffic statistics, wrapping a list of distribution stats in a
 * result entity that has a getter and setter.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.DistributionStat;

import java.util.List;

/**
 * 历史人流统计response
 */
public class GetVisitorStatHistoryResponse extends CommonResponse {

    private ResultEntity result;

    public ResultEntity getResult() {
        return result;
    }

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    /**
     * Shortcut past the entity. It returns null when the result is absent, and otherwise returns
     * whatever list the entity holds, which may itself be null.
     */
    public List<DistributionStat> getDistributionStatList(){
        return result==null?null:result.getDistributionStatList();
    }

    public static class ResultEntity {

        private List<DistributionStat> distributionStatList;

        public List<DistributionStat> getDistributionStatList() {
            return distributionStatList;
        }

        public void setDistributionStatList(List<DistributionStat> distributionStatList) {
            this.distributionStatList = distributionStatList;
        }
    }
}
