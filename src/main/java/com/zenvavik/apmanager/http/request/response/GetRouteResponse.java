/*
 * Response holding five authentication counters (cumulative, current, thirty-day, today and
 * yesterday) in a nested result. Each getter reads one counter straight from that result without a
 * null check, so the result must be present before any getter is called.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetRouteResponse extends CommonResponse{

    public Result result;

    public Result getResult() {
        return result;
    }

    public int getCumulativeAuthCount() {
        return this.result.cumulativeAuthCount;
    }

    public int getCurrentAuthCount() {
        return this.result.currentAuthCount;
    }

    public int getThirtydaysAuthCount() {
        return this.result.thirtydaysAuthCount;
    }

    public int getTodayAuthCount() {
        return this.result.todayAuthCount;
    }

    public int getYesterdayAuthCount() {
        return this.result.yesterdayAuthCount;
    }

    public static class Result {
        public int cumulativeAuthCount;
        public int currentAuthCount;
        public int thirtydaysAuthCount;
        public int todayAuthCount;
        public int yesterdayAuthCount;
    }
}
