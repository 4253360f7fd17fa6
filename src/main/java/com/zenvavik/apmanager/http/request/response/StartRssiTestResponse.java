/*
 * Response returning the command id of a started signal test.
 */
package com.zenvavik.apmanager.http.request.response;

public class StartRssiTestResponse extends CommonResponse {

    public Result result;


    /**
     * Gives an empty string, not null, when the result is missing.
     */
    public String getCommandId() {
        return this.result == null ? "" : this.result.commandId;
    }

    public static class Result {

        public String commandId;
    }
}
