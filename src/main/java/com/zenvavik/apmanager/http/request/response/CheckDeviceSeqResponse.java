/*
 * Has the same shape as the bind-device response, but rCode 8 is mapped to 81 rather than 82. The
 * meaning of a returned code therefore depends on which response produced it.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.util.StringUtil;

public class CheckDeviceSeqResponse extends CommonResponse {
    public static final int ADD_CODE_REQUIRED = 81;
    public ResultEntity result;

    /**
     * API 返回 rCode=8,代表 添加码 不能为空
     */
    public int getResultCode() {
        // Returns -1 when result or rCode is missing; any code other than 8 passes through
        // unchanged.
        int resultCode = -1;
        if (result != null && result.rCode != null) {
            if (result.rCode == 8) {//必填添加码
                resultCode = ADD_CODE_REQUIRED;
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
    }
}
