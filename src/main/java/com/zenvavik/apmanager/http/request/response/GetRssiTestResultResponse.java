/*
 * Response carrying the 2G and 5G signal readings of a test, with -1 meaning no reading.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

public class GetRssiTestResultResponse  extends CommonResponse {

    private Result result;

    /**
     * Returns -1 both when the result is missing and when the field kept its -1 default.
     */
    public int getRssi() {
        return result == null ? -1 : result.rssi;
    }

    public int getRssi5g() {
        return result == null ? -1 : result.rssi_5g;
    }

    public static class Result implements Serializable {

        //2G
        public int rssi = -1;

        //5G
        public int rssi_5g = -1;
    }
}
