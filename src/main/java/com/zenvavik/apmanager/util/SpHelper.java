/*
 * Reads and writes string values in the single private SharedPreferences file named by prefsName.
 * getString2 returns null for a missing key.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sp工具类
 */
public class SpHelper {
    /**
     * This field is public and not final, so reassigning it sends every later read and write to a
     * different file.
     */
    public static String prefsName = "TreeBearData";

    public static String getString2(Context context, String id) {
        return getStringOrDefault(context, id, null);
    }

    public static boolean putString(Context context, String id, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(id, value);
        // commit writes synchronously and returns whether the write succeeded, and putString
        // passes that result on.
        return editor.commit();
    }

    public static String getStringOrDefault(Context context, String id, String value) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return prefs.getString(id, value);
    }
}
