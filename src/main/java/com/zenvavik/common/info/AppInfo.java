/*
 * Collects device and app details from Build, system settings, display metrics, Wi-Fi and the
 * package manager; each call reads fresh values, and failures give null, 0 or "" rather than
 * exceptions.
 */
package com.zenvavik.common.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Facts about this phone and this app.
 */
public class AppInfo {

    /**
     * The context is not used; the model comes from Build.
     */
    public static String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    public static OsInfo getOsInfo() {
        OsInfo os = new OsInfo();
        // Stored as text, e.g. SDK level 28 becomes "28".
        os.sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        os.version = Build.VERSION.RELEASE;
        return os;
    }

    public static ScreenSize getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ScreenSize size = new ScreenSize();
        // In pixels, for the current orientation of the display.
        size.width = metrics.widthPixels;
        size.height = metrics.heightPixels;
        return size;
    }

    public static String getDeviceId(Context context) {
        // The Android ID from secure settings.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Wi-Fi MAC address, or null when Wi-Fi gives none.
     */
    public static String getMacAddress(Context context) {
        // The application context is used, so the Wi-Fi service is not tied to a single screen's
        // context.
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // "" when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    /**
     * Any failure returns null, which the two version getters turn into their defaults.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
