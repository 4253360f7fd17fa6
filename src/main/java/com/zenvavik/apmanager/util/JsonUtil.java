/*
 * Gson helpers that build a fresh Gson for each call. fromJson parses text into a class, and
 * toPrettyJson serialises compactly, then reparses the text through prettyPrint to indent it.
 */
package com.zenvavik.apmanager.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/**
 * gson数据帮助类
 */
public class JsonUtil {

    public static <T> T fromJson(String prettyString, Class<T> beanClass) {
        return new GsonBuilder().create().fromJson(prettyString, beanClass);
    }

    public static String toPrettyJson(Object obj) {
        return prettyPrint(new GsonBuilder().create().toJson(obj));
    }

    public static String prettyPrint(String jsonString) {
        // jsonString must be valid JSON, otherwise Gson throws a JsonSyntaxException.
        JsonElement je = new JsonParser().parse(jsonString);
        return new GsonBuilder()
                .setPrettyPrinting()
                .create()
                .toJson(je);
    }
}
