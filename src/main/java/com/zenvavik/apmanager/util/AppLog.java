/*
 * Writes messages to Android's Log at debug, warn or error priority, but only while
 * AppLocation.debug is true. Each public method just picks the priority and passes the tag and
 * message to one of the two private printers.
 */
package com.zenvavik.apmanager.util;

import android.text.TextUtils;
import android.util.Log;

import com.zenvavik.apmanager.AppLocation;

/**
 * 打印日志
 */
public class AppLog {
    private static void printLog(int priority, String tag, String msg) {
        if (AppLocation.debug && !TextUtils.isEmpty(msg)) {
            Log.println(priority, tag, msg);
        }
    }

    /**
     * Unlike the plain printer, this one does not skip empty messages. The throwable's stack trace
     * is appended to the message and printed even when the message itself is empty.
     */
    private static void printLog(int priority, String tag, String msg, Throwable error) {
        if (AppLocation.debug) {
            msg += Log.getStackTraceString(error);
            Log.println(priority, tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    public static void debug(String tag, String msg, Throwable error) {
        printLog(Log.DEBUG, tag, msg, error);
    }

    public static void warn(String tag, String msg) {
        printLog(Log.WARN, tag, msg);
    }

    public static void warn(String tag, String msg, Throwable error) {
        printLog(Log.WARN, tag, msg, error);
    }

    public static void error(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    public static void error(String tag, String msg, Throwable error) {
        printLog(Log.ERROR, tag, msg, error);
    }
}
