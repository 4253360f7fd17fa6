/*
 * Fetches visitor history twice in sequence through the same params map, once with type "1" and
 * once with type "7", checks each status, body and inner result, and returns both bodies in a
 * VisitTrendData. The second request is sent only after the first has returned.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetVisitorStatHistoryResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetVisitTrendData extends ApiCall
{
    @Override
    public Object execute2(Context context, Map params) throws Exception
    {
        return getVisitTrendData(context, params);
    }

    public VisitTrendData getVisitTrendData(Context context, Map<String, Object> params) throws Exception
    {
        RouterApi apiService = ApiProvider.getApi();

        // Writes into the caller's map rather than a copy, so after this method returns the
        // caller's map holds type "7"; all other keys go to both requests.
        params.put("type", "1");
        Response<GetVisitorStatHistoryResponse> dayTrendResponse = apiService.getVisitorStatHistory(params).execute();
        GetVisitorStatHistoryResponse dayTrend = dayTrendResponse.body();
        ResponseChecker.checkResponse(dayTrendResponse.code(), dayTrend);
        ResponseChecker.checkNotNull(dayTrend.getResult());

        // Overwrites the same key, so the second request differs from the first only in type.
        params.put("type", "7");
        Response<GetVisitorStatHistoryResponse> weekTrendResponse = apiService.getVisitorStatHistory(params).execute();
        GetVisitorStatHistoryResponse weekTrend = weekTrendResponse.body();
        ResponseChecker.checkResponse(weekTrendResponse.code(), weekTrend);
        ResponseChecker.checkNotNull(weekTrend.getResult());

        return new VisitTrendData(dayTrend, weekTrend);
    }

    /**
     * Holds the type "1" response as dayHistory and the type "7" response as weekHistory.
     */
    public static class VisitTrendData
    {
        public VisitTrendData(GetVisitorStatHistoryResponse dayHistory, GetVisitorStatHistoryResponse weekHistory)
        {
            this.dayHistory = dayHistory;
            this.weekHistory = weekHistory;
        }
        public GetVisitorStatHistoryResponse dayHistory;
        public GetVisitorStatHistoryResponse weekHistory;
    }
}
