/*
 * Response wrapper exposing a result code and message. Both getters read through the nested result
 * object, so result must be non-null before either is called.
 */
package com.zenvavik.apmanager.http.request.response;

/**
 * 写券响应
 */
public class WriteVoucherResponse extends CommonResponse {
    public WriteVoucherEnpty result;

    public int getrCode() {
        return result.rCode;
    }

    public String getrMsg() {
        return result.rMsg;
    }


    public static class WriteVoucherEnpty {
        public int rCode;
        public String rMsg;
    }

}
