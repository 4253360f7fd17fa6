/*
 * Wraps the result object of a bind-device reply and reads it through getters that tolerate a
 * missing result. When result is missing, getProduct and getResultMessage fall back to an empty
 * string and getResultCode falls back to -1.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.util.StringUtil;

/**
 * Api BindDevice
 **/
public class BindDeviceResponse extends CommonResponse {
    public static final int ADD_CODE_INCORRECT = 82;
    public ResultEntity result;

    public String getProduct() {
        if (result == null) {
            return "";
        } else {
            return StringUtil.nullToEmpty(result.product);
        }
    }

    /**
     * API 返回 rCode=8 时，转换为 ADD_CODE_INCORRECT（添加码 有误）
     */
    public int getResultCode() {
        // Starts at -1, which is returned when result or its rCode is absent; e.g. rCode 8 gives
        // 82, and rCode 0 gives 0.
        int resultCode = -1;
        if (result != null && result.rCode != null) {
            if (result.rCode == 8) {
                resultCode = ADD_CODE_INCORRECT;
            } else {
                resultCode = result.rCode;
            }
        }
        return resultCode;
    }

    public String getResultMessage() {
        if (result == null) {
            return "";
        } else {
            return StringUtil.nullToEmpty(result.rMsg);
        }
    }

    public static class ResultEntity {
        public String rMsg;
        public Integer rCode;
        public String product;
    }
}
