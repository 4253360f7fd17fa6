/*
 * Gson fills result from the reply's result field, and getDevice returns it, or null when the
 * reply has none.
 */
package com.zenvavik.apmanager.http.request.response;

import com.zenvavik.apmanager.bean.Device;

/**
 * Device detail; the Device is the result itself.
 */
public class GetDeviceDetailResponse extends CommonResponse {

    private Device result;

    public Device getDevice() {
        return result;
    }
}
