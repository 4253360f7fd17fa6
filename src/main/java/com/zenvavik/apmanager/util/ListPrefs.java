/*
 * Saves a list of objects under one SharedPreferences key through SpHelper, as their
 * pretty-printed JSON joined by ###. It reads the list back by splitting on ### and parsing each
 * piece with JsonUtil.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表存储
 */
public class ListPrefs {
    public static <T> List<T> getList(Context context, String key, Class<T> beanClass) throws Exception {
        // A missing or empty value returns null, not an empty list, so callers must check for
        // null.
        String dataString = SpHelper.getString2(context, key);
        List<T> result = null;
        if (!TextUtils.isEmpty(dataString)) {
            // The separator must not occur inside any item's JSON, or that item is split into
            // pieces. With two items the stored text is {...}###{...}, and split yields two
            // strings.
            String[] array = dataString.split("###");
            List<T> list = new ArrayList<>();
            for (String str : array) {
                T data = JsonUtil.fromJson(str, beanClass);
                list.add(data);
            }
            result = list;
        }
        return result;
    }

    public static <T> void putList(Context context, String key, List<T> list) throws Exception {
        StringBuilder builder = new StringBuilder();
        // The separator is added after every item except the last, so a one-item list is stored as
        // plain JSON.
        for (int i = 0; i < list.size(); i++) {
            T data = list.get(i);
            builder.append(JsonUtil.toPrettyJson(data));
            if (i < list.size() - 1) {
                builder.append("###");
            }
        }
        String dataString = builder.toString();
        // An empty list writes an empty string, which getList reads back as null.
        SpHelper.putString(context, key, dataString);
    }
}
