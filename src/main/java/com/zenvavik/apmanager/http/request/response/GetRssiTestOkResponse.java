/*
 * Response telling whether a signal-strength test request was acknowledged.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetRssiTestOkResponse extends CommonResponse {

    private Result result;


    /**
     * A missing result counts as not acknowledged, so callers get false rather than an error.
     */
    public boolean isAck() {
        if (result == null) {
            return false;
        } else {
            return result.isAck;
        }
    }

    public static class Result {

        public boolean isAck;
    }
}
