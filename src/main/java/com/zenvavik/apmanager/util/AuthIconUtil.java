/*
 * Turns a string of two-character auth codes into drawable ids and returns the one at a given
 * position among the recognised codes.
 */
package com.zenvavik.apmanager.util;

import com.zenvavik.apmanager.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuthIconUtil {

    /**
     * Two-character code to icon drawable; only the six codes below are known.
     */
    private final static HashMap<String, Integer> authIconMap = new HashMap<>();

    static {
        authIconMap.put("00", R.drawable.icon_auth_phone_off);
        authIconMap.put("01", R.drawable.icon_auth_phone);
        authIconMap.put("11", R.drawable.icon_auth_weixin);
        authIconMap.put("21", R.drawable.icon_auth_qq);
        authIconMap.put("31", R.drawable.icon_auth_weibo);
        authIconMap.put("41", R.drawable.icon_auth_alipay);
    }

    public static int getAuthIcon(String authSet, int index) {
        if (authSet == null || authSet.length() < 2) {
            return -1;
        }
        // A leading "00" pair is moved to the end: "000111" becomes "011100", scanned as "01",
        // "11", "00", so index 2 yields the phone-off icon.
        if ("00".equals(authSet.substring(0, 2)) && authSet.length() > 2) {
            authSet = authSet.substring(2, authSet.length()) + "00";
        }
        List<Integer> list = new ArrayList<>();
        // Steps two characters at a time; an odd trailing character is ignored, and unknown pairs
        // are skipped without taking an index slot.
        for (int i = 0; i <= authSet.length() - 2; i += 2) {
            String key = authSet.substring(i, i + 2);
            Integer icon = authIconMap.get(key);
            if (icon != null) {
                list.add(icon);
            }
        }
        int drawable;
        // -1 serves as the no-icon result, as it does for null or too-short input.
        if (index >= 0 && index < list.size()) {
            drawable = list.get(index);
        } else {
            drawable = -1;
        }
        return drawable;
    }
}
