/*
 * Application subclass that runs once per process before any screen. It keeps the application
 * context and the debug flag in statics for helpers, and it starts push setup.
 */
package com.zenvavik.apmanager;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.amap.api.location.AMapLocation;
import com.zenvavik.apmanager.jpush.JPushHelper;

/**
 * The application: holds the app-wide context, the debug flag and the last location fix.
 */
public class AppLocation extends Application {

    /**
     * Read at class load by several helpers, so it is set first thing in onCreate.
     */
    public static Context context;
    public static boolean debug;
    /**
     * The last good fix from the shop-type screen's location client; null until one arrives.
     */
    public static AMapLocation lastLocation;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Debug is true only when the FLAG_DEBUGGABLE bit is set in the application's flags.
        debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        JPushHelper.init(this);
    }
}
