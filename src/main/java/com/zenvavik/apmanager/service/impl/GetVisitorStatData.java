/*
 * Runs two blocking requests in sequence with the same params, hourly visitor statistics first and
 * today's statistics second. It passes each HTTP status and body to ResponseChecker and returns
 * both bodies in a VisitorStatData. If the first request throws, the second is never sent.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHourResponse;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatTodayResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVisitorStatData extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVisitorStatData(context, params);
    }

    public VisitorStatData getVisitorStatData(Context context, Map<String, Object> params) throws Exception
    {
        RouterApi apiService = ApiProvider.getApi();

        // Fetched before today's figures; the caller's params map is sent unchanged to both
        // requests.
        Response<GetVisitorStatHourResponse> hourStatResponse = apiService.getVisitorStatHour(params).execute();
        GetVisitorStatHourResponse hourStat = hourStatResponse.body();
        ResponseChecker.checkResponse(hourStatResponse.code(), hourStat);

        Response<GetVisitorStatTodayResponse> todayStatResponse = apiService.getVisitorStatToday(params).execute();
        GetVisitorStatTodayResponse todayStat = todayStatResponse.body();
        ResponseChecker.checkResponse(todayStatResponse.code(), todayStat);
        // The constructor takes today first and hour second, the reverse of the order they were
        // fetched.
        return new VisitorStatData(todayStat, hourStat);
    }

    /**
     * Holder for the two response bodies, with public fields set once by the constructor.
     */
    public static class VisitorStatData
    {
        public VisitorStatData(GetVisitorStatTodayResponse todayStat, GetVisitorStatHourResponse hourStat)
        {
            this.todayStat = todayStat;
            this.hourStat = hourStat;
        }
        public GetVisitorStatTodayResponse todayStat;
        public GetVisitorStatHourResponse hourStat;
    }
}
