/*
 * Response with per-hour visitor stats. getHourVisitorStat returns the list, or null when the
 * result is absent.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.HourVisitorStat;

import java.util.List;

public class GetVisitorStatHourResponse extends CommonResponse{
    public ResultEntity result;

    public static class ResultEntity {
        public List<HourVisitorStat> hourVisitorStatList;
    }

    public List<HourVisitorStat> getHourVisitorStat(){
        return result==null?null:result.hourVisitorStatList;
    }
}
