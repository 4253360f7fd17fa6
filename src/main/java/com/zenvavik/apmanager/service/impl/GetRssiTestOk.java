package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.GetRssiTestOkResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class GetRssiTestOk extends ApiCall {

    /**
     * Polls once a second until the device acknowledges or 20 seconds have passed;
     * failed requests are retried.
     */
    public GetRssiTestOkResponse waitForRssiTestOk(Context context, Map<String, Object> params) throws Exception {
        long startTime = System.currentTimeMillis();
        while (true) {
            Response<GetRssiTestOkResponse> response;
            GetRssiTestOkResponse body;
            try {
                do {
                    response = ApiProvider.getApi().getRssiTestOk(params).
                            execute();
                    body = response.body();
                    // A null body throws here and is caught below, which restarts polling.
                    if (body.isAck()) {
                        break;
                    }
                    Thread.sleep(1000);
                } while (System.currentTimeMillis() - startTime <= 20000);
            } catch (InterruptedException e) {
                throw e;
            } catch (Exception e) {
                if (System.currentTimeMillis() - startTime > 20000) {
                    throw e;
                }
                Thread.sleep(1000);
                continue;
            }
            // Once the limit is reached, the last non-acknowledged body is checked and returned.
            // An exception repeats the outer loop after a delay, until the 20 second limit is reached.
            ResponseChecker.checkResponse(response.code(), body);
            return body;
        }
    }

    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return waitForRssiTestOk(context, params);
    }
}
