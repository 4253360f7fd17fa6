/*
 * Response with today's visitor statistics: a per-item stat list plus optional summary counts for
 * today, the overall total, thirty days, yesterday and those currently in store. The plain getters
 * pass fields through and return null when the result is absent. The two total getters prefer the
 * server's summary field and fall back to summing the matching field across the list.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.VisitorStat;

import java.util.List;

public class GetVisitorStatTodayResponse extends CommonResponse{
    public VisitorStatTodayResult result;

    public static class VisitorStatTodayResult{
        //访客统计
        public List<VisitorStat> visitorStatList;

        //新增总入店人数
        public Integer todayCount;

        //入店总人数
        public Integer totalCount;

        //30天入店人数
        public Integer totalThirtyCount;

        //昨日入店人数
        public Integer yesterdayCount;

        //当前在店统计
        public Integer currentCount;
    }

    public Integer getTotalCount() {
        return result==null?null:result.totalCount;
    }

    public Integer getTotalThirtyCount() {
        return result==null?null:result.totalThirtyCount;
    }

    public Integer getYesterdayCount() {
        return result==null?null:result.yesterdayCount;
    }

    public List<VisitorStat> getVisitorStatList() {
        return result==null?null:result.visitorStatList;
    }

    /**
     * For example, with no currentCount and list items whose currentCount values are 3 and 4, this
     * returns 7. An empty or null list gives 0, not null.
     */
    public Integer getCurrentTotalCount(){
        if(result == null){
            return null;
        }
        if(result.currentCount != null){
            return result.currentCount;
        }
        // 无汇总字段时累加列表中的数量
        List<VisitorStat> list = getVisitorStatList();
        int count = 0 ;
        if(list !=null) {
            for (int i = 0; i < list.size(); i++) {
                VisitorStat visitorStat = list.get(i);
                int statCount = visitorStat.currentCount;
                count += statCount;
            }
        }
        return count;
    }

    /**
     * Uses the same fallback as getCurrentTotalCount, but over todayCount. A summary value of 0 is
     * returned as it is, because only null makes the method sum the list.
     */
    public Integer getTodayTotalCount(){
        if(result == null){
            return null;
        }
        if(result.todayCount != null){
            return result.todayCount;
        }
        // 无汇总字段时累加列表中的数量
        List<VisitorStat> list = getVisitorStatList();
        int count = 0 ;
        if(list !=null) {
            for (int i = 0; i < list.size(); i++) {
                VisitorStat visitorStat = list.get(i);
                int statCount = visitorStat.todayCount;
                count += statCount;
            }
        }
        return count;
    }
}
