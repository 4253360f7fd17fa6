/*
 * Reads probe settings from result. Each getter returns the value only when result exists and the
 * value is within its inclusive range, and otherwise returns the caller's default.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

/**
 * Api GetProbeDetectSettings
 **/
public class GetProbeDetectSettingsResponse extends CommonResponse {
    public ResultEntity result;

    public static class ResultEntity implements Serializable {
        public int rssi5g;
        public int range;
        public int loop;
        public int leave;
    }

    public int getRange(int defaultValue) {
        // Accepts -100 to 0; e.g. -70 is returned, and -120 gives the default.
        if (result != null && result.range >= -100 && result.range <= 0) {
            return result.range;
        } else {
            return defaultValue;
        }
    }

    public int getRange5g(int defaultValue) {
        if (result != null && result.rssi5g >= -100 && result.rssi5g <= 0) {
            return result.rssi5g;
        } else {
            return defaultValue;
        }
    }

    public int getLoop(int defaultValue) {
        if (result != null && result.loop >= 15 && result.loop <= 120) {
            return result.loop;
        } else {
            return defaultValue;
        }
    }

    public int getLeave(int defaultValue) {
        if (result != null && result.leave >= 10 && result.leave <= 1200 && result.loop != 0) {
            // Uses integer division by the raw loop, not the range-checked one; leave 300 with
            // loop 60 gives 5, and leave 100 with loop 30 gives 3.
            return result.leave / result.loop;
        } else {
            return defaultValue;
        }
    }
}
