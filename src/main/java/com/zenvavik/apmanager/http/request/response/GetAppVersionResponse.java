/*
 * Holds an app-version result object with private fields and getters. Gson's SerializedName maps
 * the reply keys lastestVersion and lastestVersionCode onto latestVersion and latestVersionCode.
 */
package com.zenvavik.apmanager.http.request.response;

import com.google.gson.annotations.SerializedName;

public class GetAppVersionResponse extends CommonResponse {
    private ApkVersionInfo result;

    public ApkVersionInfo getResult() {
        return result;
    }

    public void setResult(ApkVersionInfo result) {
        this.result = result;
    }

    public static class ApkVersionInfo {
        /**
         * The three suggestion values are 2, 1 and 0, and only 0 counts as needing an update now.
         */
        public static final int NEEDLESS = 2;
        public static final int SUGGESTION = 1;
        public static final int FORCE = 0;
        @SerializedName("lastestVersion")
        private String latestVersion;
        @SerializedName("lastestVersionCode")
        private int latestVersionCode;
        /**
         * Starts at -1, which matches none of the three constants; if the key is absent and the
         * value stays -1, needUpdateNow returns false.
         */
        private int suggestion=-1;
        private String updateDescription;
        private String upgradeUrl;

        public String getLatestVersion() {
            return latestVersion;
        }

        public int getLatestVersionCode() {
            return latestVersionCode;
        }

        public int getSuggestion() {
            return suggestion;
        }

        public String getUpdateDescription() {
            return updateDescription;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }


        public boolean needUpdateNow() {
            return suggestion == FORCE;
        }
    }
}
