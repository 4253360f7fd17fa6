/*
 * Gson fills these fields from the reply JSON by name, and the response types extend it with a
 * result field.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

/**
 * Status fields every reply carries. code 21 means the login is no longer valid (see
 * ResponseChecker); subErrorMsg is the message shown for a failure.
 */
public class CommonResponse implements Serializable {

    /**
     * A reply without success reads as false, and one without code reads as 0, because Gson leaves
     * absent fields at their Java defaults.
     */
    private boolean success;
    private int code;
    private String msg;
    private String subErrorMsg;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSubErrorMsg() {
        return subErrorMsg;
    }

    /**
     * This is the only setter, so code and the messages come only from the decoded reply.
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }
}
