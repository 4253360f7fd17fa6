/*
 * Builds the open-network payload by fixing two arguments of SegmentBuilder.buildData, 0 and true,
 * and forwarding the other four.
 */
package com.zenvavik.apmanager.progress.transport;

import com.zenvavik.apmanager.progress.encode.SegmentBuilder;

/**
 * The payload of the new protocol on an open network: the data of SegmentBuilder with the SSID in
 * place of the password, the open-network flag set and no channel.
 */
public class PacketBuilder {

    public static byte[] buildPayloadBytes(String serial, String bssid, String ssid, String tag) {
        // The ssid argument is passed twice: once as the SSID and once in the password's place.
        return SegmentBuilder.buildData(serial, bssid, ssid, tag, 0, true);
    }
}
