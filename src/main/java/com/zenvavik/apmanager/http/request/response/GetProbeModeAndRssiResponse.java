/*
 * Holds a Serializable result of device sequence, rssi and work mode, with constants 1 and 0
 * naming the two work mode values.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

/**
 * Api GetProbeModeAndRssi
 **/
public class GetProbeModeAndRssiResponse extends CommonResponse {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {

        public static final int MODE_LAKE = 1;
        public static final int MODE_STAT = 0;
        public String deviceSeq;
        public int rssi;
        public int workMode;
    }
}
