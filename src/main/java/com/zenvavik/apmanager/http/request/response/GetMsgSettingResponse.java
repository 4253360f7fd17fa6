/*
 * Holds a result made of a mode code plus module, start-time and end-time strings; getResult may
 * return null.
 */
package com.zenvavik.apmanager.http.request.response;

public class GetMsgSettingResponse extends CommonResponse {
    private Result result;
    public Result getResult() {
        return result;
    }


    public static class Result {
        public int receiveMode;
        public String  receiveModule;
        public String startTime;
        public String endTime ;
    }
}
