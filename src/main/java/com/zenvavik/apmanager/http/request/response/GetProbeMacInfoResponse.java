/*
 * Holds a result with a device sequence, a MAC string and an int rssi; getResult may return null.
 */
package com.zenvavik.apmanager.http.request.response;

/**
 * Api GetProbeMacInfo
 **/
public class GetProbeMacInfoResponse extends CommonResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        public String deviceSeq;
        public String mac;
        public int rssi;
    }
}
