package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRssiTestResultResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRssiTestResult extends ApiCall {

    /**
     * Polls once a second until an RSSI value other than -1 arrives or 30 seconds have passed;
     * failed requests are retried.
     */
    public GetRssiTestResultResponse waitForRssiTestResult(Context context, Map<String, Object> params) throws
            Exception {
        long startTime = System.currentTimeMillis();
        while (true) {
            Response<GetRssiTestResultResponse> response;
            GetRssiTestResultResponse body;
            try {
                do {
                    response = ApiProvider.getApi().getRssiTestResult(
                            params).execute();
                    body = response.body();
                    // -1 means no reading yet. A null body throws and is caught, which restarts
                    // polling.
                    if (body.getRssi() != -1) {
                        break;
                    }
                    Thread.sleep(1000);
                } while (System.currentTimeMillis() - startTime <= 30000);
            } catch (InterruptedException e) {
                throw e;
            } catch (Exception e) {
                if (System.currentTimeMillis() - startTime > 30000) {
                    throw e;
                }
                Thread.sleep(1000);
                continue;
            }
            // After the time limit, the last body is returned even if its RSSI is still -1. Caught
            // exceptions restart the loop after a second, until the time limit has passed.
            ResponseChecker.checkResponse(response.code(), body);
            return body;
        }
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return waitForRssiTestResult(context, params);
    }
}
