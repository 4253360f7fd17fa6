/*
 * Immutable event payload posted after a bind succeeds. Its fields are public and final, so
 * subscribers read them directly.
 */
package com.zenvavik.apmanager.event;

/**
 * A device was bound to the merchant; product is what the server reported for it.
 */
public class DeviceBoundEvent {
    public final String merchantId;
    public final String product;
    public final String serialNumber;

    public DeviceBoundEvent(String merchantId, String product, String serialNumber) {
        this.merchantId = merchantId;
        this.product = product;
        this.serialNumber = serialNumber;
    }
}
