/*
 * Submits user feedback in one synchronous API request and returns the parsed body after the
 * status code and body have been passed to ResponseChecker.
 */
package com.zenvavik.apmanager.service.impl;

import android.content.Context;

import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.response.FeedbackResponse;
import com.zenvavik.apmanager.service.ApiCall;
import com.zenvavik.apmanager.service.ResponseChecker;

import java.util.Map;

import retrofit2.Response;

public class FeedBack extends ApiCall {
    @Override
    public Object execute2(Context context, Map params) throws Exception {
        return submitFeedback(context, params);
    }

    public FeedbackResponse submitFeedback(Context context, Map<String, Object> params) throws Exception {
        // The whole params map is sent as is; no fields are added, renamed or validated here.
        Response<FeedbackResponse> response = ApiProvider.getApi().submitFeedback(params).execute();
        FeedbackResponse body = response.body();
        ResponseChecker.checkResponse(response.code(), body);
        return body;
    }
}
