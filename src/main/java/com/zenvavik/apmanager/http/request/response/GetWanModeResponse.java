/*
 * Response reporting a device's uplink mode as a string. The three is-methods compare it exactly
 * and case-sensitively against the LAN, WLAN and GPRS constants.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetWanModeResponse extends CommonResponse{

    public Result result;

    public final static String LAN = "LAN";
    public final static String WLAN = "WLAN";
    public final static String GPRS = "GPRS";

    public static class Result {

        public String wlanMode;
    }

    /**
     * A missing result, a missing mode or any other value makes all three checks false.
     */
    public boolean isGprs() {
        return result != null && result.wlanMode != null && result.wlanMode.equals(GPRS);
    }
    public boolean isWlan() {
        return result != null && result.wlanMode != null && result.wlanMode.equals(WLAN);
    }
    public boolean isLan() {
        return result != null && result.wlanMode != null && result.wlanMode.equals(LAN);
    }
}
