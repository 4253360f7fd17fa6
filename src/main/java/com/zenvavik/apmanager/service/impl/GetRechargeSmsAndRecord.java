/*
 * Loads recharge SMS data and recharge records for one merchant and returns both in a single
 * ResponseData. Two blocking requests run one after the other with the same reduced params, and
 * both replies are checked only after both have arrived; execute2 forwards the raw Map.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.client.RouterApi;
import com.zenvavik.apmanager.http.request.response.GetRechargeRecordResponse;
import com.zenvavik.apmanager.http.request.response.GetRechargeSmsResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class GetRechargeSmsAndRecord extends ApiCall {

    /**
     * Serializable pair of the two response bodies, so the combined result travels as one object.
     */
    public static class ResponseData implements Serializable {
        public GetRechargeSmsResponse smsResponse;
        public GetRechargeRecordResponse recordResponse;

        public ResponseData(GetRechargeSmsResponse smsResponse, GetRechargeRecordResponse recordResponse) {
            this.smsResponse = smsResponse;
            this.recordResponse = recordResponse;
        }
    }

    public ResponseData getRechargeSmsAndRecord(Context mContext, Map<String, Object> mParams) throws Exception {
        RouterApi api = ApiProvider.getApi();
        // Only merchantId is copied from the caller's params, so no other key reaches either
        // endpoint; if the key is missing, merchantId is sent with a null value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("merchantId", mParams.get("merchantId"));
        Call<GetRechargeSmsResponse> rechargeSmsCall = api.getRechargeSms(params);
        Response<GetRechargeSmsResponse> smsResponse = rechargeSmsCall.execute();
        GetRechargeSmsResponse smsRes = smsResponse.body();

        Call<GetRechargeRecordResponse> rechargeRecord = api.getRechargeRecord(params);
        Response<GetRechargeRecordResponse> recordResponse = rechargeRecord.execute();
        GetRechargeRecordResponse recordRes = recordResponse.body();

        // Because these checks come after both calls, a bad SMS reply is reported only once the
        // record request has finished too; an exception thrown by either execute() still ends the
        // method earlier.
        ResponseChecker.checkResponse(smsResponse.code(), smsRes);
        ResponseChecker.checkResponse(recordResponse.code(), recordRes);

        return new ResponseData(smsRes, recordRes);
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return getRechargeSmsAndRecord(context, params);
    }
}
