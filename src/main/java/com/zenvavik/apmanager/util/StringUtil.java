/*
 * Small string helpers for display and input checks: null and empty tests, default values, masked
 * phone numbers, Wi-Fi name cleanup and finding a link in text.
 */
package com.zenvavik.apmanager.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * A match runs until whitespace, a quote or an angle bracket, so trailing punctuation such as
     * a full stop stays in the result.
     */
    private static final Pattern urlPattern = Pattern.compile("https?://[^\\s\"'<>]+");

    public static boolean isEmpty(String str) {
        // True for null and for "", but false for "  "; isBlank covers whitespace.
        return TextUtils.isEmpty(str);
    }

    /**
     * Empty or only whitespace.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static String valueOrDefault(String value, String defaultValue) {
        // An empty string falls back to the default just as null does.
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String valueOrDefault(Integer value, String defaultValue) {
        // Any number, including 0, is shown as its digits; only null takes the default.
        return value == null ? defaultValue : String.valueOf(value);
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }

    /**
     * 手机号中间四位隐藏，例如 13812345678 显示为 138****5678
     */
    public static String formatMobile(String mobile) {
        // Anything but exactly 11 characters passes through unchanged, with null returned as "".
        if (mobile == null || mobile.length() != 11) {
            return nullToEmpty(mobile);
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    public static String format(String format, Object... args) {
        // Uses the default locale, so number formatting follows the phone's language.
        return String.format(format, args);
    }

    /**
     * Wi-Fi names and addresses as shown by the system: without quotes and outer spaces, and
     * never null.
     */
    public static String normalize(String str) {
        // Removes every quote, not just the outer ones.
        return nullToEmpty(str).replace("\"", "").trim();
    }

    /**
     * The first http(s) address in the text, or null.
     */
    public static String extractUrl(String text) {
        // Null text returns null rather than throwing.
        if (text == null) {
            return null;
        }
        Matcher matcher = urlPattern.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }
}
