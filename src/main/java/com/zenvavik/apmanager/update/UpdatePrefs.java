/*
 * Keeps update bookkeeping in one private SharedPreferences file named after this class, under
 * three kinds of key. The version name maps to a DownloadManager id, and the version code as text
 * maps to the date an optional update was declined. A fixed key holds the time of the last
 * new-version dialog.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UpdatePrefs {

    private static final String TAG = UpdatePrefs.class.getSimpleName();

    public static long getDownloadId(Context context, String version) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getLong(version, -1);
    }

    public static void saveLastRemindTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        sp.edit().putLong("pref_key_last_remind", new Date().getTime()).apply();
    }

    public static void saveDownloadId(Context context, String version, long id) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        sp.edit().putLong(version, id).apply();
    }

    /**
     * Defaults to 0 when no dialog was ever shown, so the 5-minute test in UpdateController
     * passes.
     */
    public static long getLastRemindTime(Context context) {
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        return sp.getLong("pref_key_last_remind", 0);
    }

    public static void saveRemindDate(Context context, String version) {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        sp.edit().putString(version, currentDate).apply();
    }

    /**
     * True only when the stored date for this key equals today's date in the same yyyy-MM-dd
     * format, so a decline lasts until the local date changes.
     */
    public static boolean isRemindedToday(Context context, String version) {
        String currentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        SharedPreferences sp = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        String last = sp.getString(version, "");
        if (last.equals(currentDate)) return true;
        return false;
    }
}
