/*
 * Reads and writes a few app-wide flags and counters in Android SharedPreferences, opening the
 * preferences file anew on every call, so the class itself holds no state. The boolean flags and
 * the appraise count live in one private file. The appraise timestamp lives in a second file,
 * under a key equal to the first file's name. Setters write with commit, except saveAppraiseTime,
 * which queues its write with apply.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class AppPrefs {
    
    // name of the preferences file and of the appraise-time key
    private final static String prefsName = "d";

    public static void setOkOnce(Context context, boolean isOkOnce) {
        // Mode 0 is Context.MODE_PRIVATE, the same mode the appraise-time methods name explicitly.
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("OkOnce", isOkOnce);
        // commit writes to disk before returning and returns a success flag, which is ignored
        // here.
        editor.commit();
    }

    public static boolean isOkOnce(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        // With no stored value this flag reads true, as do AppIntro and AppGuide, so a fresh
        // install sees all three as set.
        return preferences.getBoolean("OkOnce", true);
    }

    public static void setAppIntro(Context context, boolean isAppIntro) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AppIntro", isAppIntro);
        editor.commit();
    }

    public static boolean isAppIntro(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        return preferences.getBoolean("AppIntro", true);
    }

    public static void setAppGuide(Context context, boolean isAppGuide) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("AppGuide", isAppGuide);
        editor.commit();
    }

    public static boolean isAppGuide(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        return preferences.getBoolean("AppGuide", true);
    }

    public static void setCanPushVoucher(Context context, boolean isPush) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("canPushVoucher", isPush);
        editor.commit();
    }

    public static boolean canPushVoucher(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        // Unlike the other flags, this one defaults to false until setCanPushVoucher stores true.
        return preferences.getBoolean("canPushVoucher", false);
    }

    public static void setAppraiseCount(Context context, int count) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("AppraiseCount", count);
        editor.commit();
    }

    public static int getAppraiseCount(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, 0);
        // Reads 0 until a count has been stored.
        return preferences.getInt("AppraiseCount", 0);
    }
    
    public static void saveAppraiseTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppraiseTime", context.MODE_PRIVATE);
        // Stores the current wall-clock millis; apply returns at once and finishes the disk write
        // in the background.
        preferences.edit().putLong(prefsName, new Date().getTime()).apply();
    }
    
    public static long getAppraiseTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("AppraiseTime", context.MODE_PRIVATE);
        // With nothing saved, the current time is returned, so the time since the last appraise
        // reads as zero until saveAppraiseTime has run once.
        return preferences.getLong(prefsName, new Date().getTime());
    }

}
