/*
 * Exposes a public result with three version strings that callers read directly, with no getters.
 */
package com.zenvavik.apmanager.http.request.response;

/**
 * Api GetDeviceUpgradeInfo
 **/
public class GetDeviceUpgradeInfoResponse extends CommonResponse {

    public UpgradeEntity result;

    public static class UpgradeEntity {
        public String curVersion;
        public String newVersion;
        public String upgradeInfo;
    }
}
