/*
 * Immutable event payload. It carries the bind request's inputs next to the server's failure code
 * and message, so a subscriber can report the error or try again with the same merchant, serial
 * and password.
 */
package com.zenvavik.apmanager.event;

/**
 * Binding a device failed with the server's result code and message.
 */
public class DeviceBindFailedEvent {
    public final String merchantId;
    public final String serialNumber;
    public final String devicePassword;
    public final int code;
    public final String message;

    public DeviceBindFailedEvent(String merchantId, String serialNumber, String devicePassword, int code, String message) {
        this.merchantId = merchantId;
        this.serialNumber = serialNumber;
        this.devicePassword = devicePassword;
        this.code = code;
        this.message = message;
    }
}
