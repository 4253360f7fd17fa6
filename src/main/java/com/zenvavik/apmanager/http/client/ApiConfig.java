/*
 * Decides which server the app talks to. The system property override wins. Otherwise the
 * environment number in private preferences picks production or a numbered test host. Both
 * getBaseUrl and resolveUrl read the property on every call.
 */
package com.zenvavik.apmanager.http.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvavik.apmanager.AppLocation;

import java.util.regex.Matcher;

/**
 * API environment: 0 or -1 is production, n is test host n. The value is kept in
 * SharedPreferences, so a change takes effect for classes that read it later (ApiProvider reads
 * the base URL once).
 * <p>
 * The system property apmanager.server (for example "http://127.0.0.1:8123", no trailing slash)
 * points the app at another server: getBaseUrl() then returns it plus "/", and resolveUrl() moves
 * any address onto it.
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "apmanager.server";

    private static final String PREF_NAME = "api_config";
    private static final String KEY_API_ENV = "api_env";

    public static int getApiEnv() {
        // Uses the app-wide AppLocation.context, so callers need no context of their own. A
        // missing value reads as 0, which means production.
        SharedPreferences pref = AppLocation.context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return pref.getInt(KEY_API_ENV, 0);
    }

    public static void setApiEnv(Context context, int env) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // commit writes synchronously, so a getApiEnv call right after sees the new value.
        pref.edit().putInt(KEY_API_ENV, env).commit();
    }

    public static String getBaseUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null) {
            return server + "/";
        }
        int env = getApiEnv();
        return env == 0 || env == -1 ? "http://api.service.example/" : String.format("http://apitest%s.service.example/", env);
    }

    /**
     * Replaces the scheme and host:port of url with the server setting's; unchanged when it is
     * unset.
     */
    public static String resolveUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return url;
        }
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
    }
}
