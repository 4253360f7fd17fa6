/*
 * Keeps the signed-in User in memory and persists it as Gson JSON in the "user_pref"
 * SharedPreferences under one key, remembering the last username separately under a second key.
 * getUser loads lazily, and setUser also posts a PushPayload on EventBus. saveUser writes both
 * entries, while logout clears memory and the user entry but leaves the last username.
 */
package com.zenvavik.apmanager.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenvavik.apmanager.bean.User;
import com.zenvavik.apmanager.event.PushPayload;
import com.zenvavik.apmanager.util.AppLog;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * User追踪器，从本地缓存读取，置于内存，再者从内存读取
 */
public class UserHolder {

    private static final String TAG = UserHolder.class.getSimpleName();

    /**
     * Only ever set to false, in logout; isLoggedIn does not read it.
     */
    private static AtomicBoolean loggedIn = new AtomicBoolean();

    private static AtomicReference<User> userRef = new AtomicReference<User>();
    /**
     * Shared by saveUser and getLastUserName; getLastUserName overwrites it with the stored value
     * each time.
     */
    private static String lastUserName;

    public static User getUser(Context context) {
        // While no user is stored, every call re-reads preferences and returns null.
        if (userRef.get() == null) {
            loadUser(context);
        }
        return userRef.get();
    }

    /**
     * Every call posts a new PushPayload, including the one from loadUser when getUser finds a
     * stored user. logout sets the reference directly, so it posts nothing.
     */
    public static void setUser(User user) {
        userRef.set(user);
        //触发事件
        EventBus.getDefault().post(new PushPayload());
    }

    /**
     * 用户已登录：账户和key都存在
     */
    public static boolean isLoggedIn() {
        User user = userRef.get();
        // Both the access token and the session id must be non-empty; a user with only one of them
        // counts as logged out.
        if(user != null && !TextUtils.isEmpty(user.getAccessToken()) && !TextUtils.isEmpty(user.getSessionId())){
            return true;
        }else{
            return false;
        }
    }

    public static boolean hasSavedUser(Context context) {
        SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
        return userPref.contains("user_pref_key");
    }

    /**
     * 退出登录：清楚登录标记，userRef和持久化数据
     */
    public static void logout(Context context) {
        loggedIn.set(false);
        userRef.set(null);
        clearSavedUser(context);
    }

    /**
     * Reads the in-memory user only, so setUser must come first. The last username is saved even
     * if writing the JSON failed, and an empty username is skipped.
     */
    public static void saveUser(Context context) {
        User user = userRef.get();
        if (user == null) {
            return;
        }
        try {
            String json = new Gson().toJson(user);
            SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
            userPref.edit().putString("user_pref_key", json).commit();
        } catch (Exception e) {
            AppLog.warn(TAG, "save user info failed", e);
        }
        lastUserName = user.getUsername();
        saveLastUserName(context);
    }

    public static void loadUser(Context context) {
        try {
            SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
            String json = userPref.getString("user_pref_key", "");
            // Gson yields null for the empty default, so a missing entry just clears the key
            // again. Malformed JSON is only logged.
            User user = new Gson().fromJson(json, User.class);
            if (user == null) {
                clearSavedUser(context);
            }else {
                setUser(user);
            }
        } catch (Exception e) {
            AppLog.warn(TAG, "read user info failed", e);
        }
    }

    public static void clearSavedUser(Context context) {
        try {
            SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
            userPref.edit().remove("user_pref_key").commit();
        } catch (Exception e) {
            AppLog.warn(TAG, "delete user info failed", e);
        }
    }

    /**
     * 获取最近使用账号
     */
    public static String getLastUserName(Context context) {
        try {
            SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
            // Returns "" when nothing was saved; if reading throws, the previous in-memory value
            // is returned.
            lastUserName = userPref.getString("user_pref_last_key", "");
        } catch (Exception e) {
            AppLog.warn(TAG, "read last login userName failed", e);
        }
        return lastUserName;
    }

    /**
     * 保存最近使用账号
     */
    private static void saveLastUserName(Context context) {
        if(lastUserName == null || lastUserName.length()==0){
            return;
        }
        try {
            SharedPreferences userPref = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
            userPref.edit().putString("user_pref_last_key", lastUserName).commit();
        } catch (Exception e) {
            AppLog.warn(TAG, "save last login userName failed ", e);
        }
    }

}
