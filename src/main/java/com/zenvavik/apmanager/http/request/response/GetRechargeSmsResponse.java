/*
 * Holds a RechargeSms result exposed by getResult, with no other logic.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.RechargeSms;

/**
 * Api GetRechargeSms
 **/
public class GetRechargeSmsResponse extends CommonResponse {
    private RechargeSms result;

    public RechargeSms getResult() {
        return result;
    }
}
