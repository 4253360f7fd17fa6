/*
 * Holds the Android SDK level and release name as text, filled by AppInfo.getOsInfo.
 */
package com.zenvavik.common.info;

public class OsInfo {
    public String sdkVersion;
    public String version;
}
