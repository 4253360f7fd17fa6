/*
 * Turns a throwable into a short Chinese message for display. It first walks the cause chain
 * looking for parse, connection or server error types. If none is found, it returns the first
 * non-empty message along the chain, with any 提示 prefix removed.
 */
package com.zenvavik.apmanager.util;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.zenvavik.apmanager.error.NoConnectionError;
import com.zenvavik.apmanager.error.ServerError;

import java.net.UnknownHostException;

import org.json.JSONException;

/**
 * 错误信息
 */
public class ErrorMessages {
    public static String getErrorMessage(Throwable error) {
        if (error != null) {
            Throwable t = error;
            while (t != null) {
                // Each level is tested before moving on to its cause, so the outermost recognised
                // type decides: a ServerError wrapping a JSONException yields 服务器异常.
                if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
                    return "数据解析出错";
                }
                if (t instanceof NoConnectionError || t instanceof UnknownHostException) {
                    return "无法连接服务器";
                }
                if (t instanceof ServerError) {
                    return "服务器异常";
                }
                t = t.getCause();
            }
            t = error;
            String message = t.getMessage();
            while (TextUtils.isEmpty(message) && t.getCause() != null) {
                t = t.getCause();
                message = t.getMessage();
            }
            if (TextUtils.isEmpty(message)) {
                message = "未知错误";
            }
            // replace removes every occurrence, in both the half-width and the full-width colon
            // form, and not only a leading prefix.
            message = message.replace("提示:", "");
            message = message.replace("提示：", "");
            return message;
        }
        // A null error is reported as a timeout message.
        return "服务器超时";
    }
}
