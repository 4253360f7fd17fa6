/*
 * Configures the JPush SDK at startup. init sets debug mode from AppLocation.debug, initializes
 * the SDK, registers device tags and installs the notification style. It then installs a
 * PushEventHandler as JPushReceiver's listener, so later broadcasts reach that handler. resumePush
 * restarts delivery only when the SDK reports push as stopped.
 */
package com.zenvavik.apmanager.jpush;

import android.content.Context;
import android.os.Build;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.zenvavik.apmanager.AppLocation;
import com.zenvavik.apmanager.R;
import com.zenvavik.common.info.AppInfo;

import java.util.HashSet;
import java.util.Set;

public class JPushHelper {

    public static void init(Context context) {
        JPushInterface.setDebugMode(AppLocation.debug);
        JPushInterface.init(context);
        setupTags(context);
        setupNotification(context);
        JPushReceiver.setListener(new PushEventHandler());
    }

    public static void resumePush(Context context) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }

    /**
     * Builds up to three tags: the device model with spaces removed, the OS release with dots
     * removed, and either the app version with dots removed or a fixed debug tag. For example, OS
     * release 9.0 becomes tag_os_90.
     */
    private static void setupTags(Context context) {
        Set<String> tagSet = new HashSet<>();

        String model = Build.MODEL;
        String tag = String.format("tag_model_%s", model.replace(" ", ""));
        tagSet.add(tag);

        String osVersion = Build.VERSION.RELEASE;
        tag = String.format("tag_os_%s", osVersion.replace(".", ""));
        tagSet.add(tag);
        if (AppLocation.debug) {
            tagSet.add("tag_app_debug");
        } else {
            String version = AppInfo.getVersionName(context);
            tag = String.format("tag_app_%s", version.replace(".", ""));
            tagSet.add(tag);
        }

        // The callback keeps the tag set only so it can log it when the SDK answers.
        JPushInterface.setTags(context, tagSet, new TagsCallback(tagSet));
    }


    private static void setupNotification(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.drawable.icon_jpush;
        JPushInterface.setDefaultPushNotificationBuilder(builder);
        // Limits the status bar to the three most recent notifications from this app.
        JPushInterface.setLatestNotificationNumber(context, 3);
    }
}
