/*
 * Response type whose nested result carries a reward ticket's code, message, type, expiry and get
 * dates, and its old and new reward and member values, all as public fields.
 */
package com.zenvavik.apmanager.http.request.response;

import java.io.Serializable;

public class GetRewardTicketInfoResponse extends CommonResponse{
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result implements Serializable {
        public int rCode;
        public String rMsg;
        public int type;
        public String expiredDate;
        public String getDate;
        public String oldReward;
        public String oldMember;
        public String newReward;
        public String newMember;
    }
}
