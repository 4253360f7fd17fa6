/*
 * Holds one prebuilt command packet and hands it unchanged to the multicast task that repeats it.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * Multicasts one command packet (see FramePacketBuilder) five times a second until stopped or a
 * minute has passed.
 */
public class CommandSender extends SecondaryMulticastTask {

    public CommandSender(byte[] packet) {
        super(packet);
    }
}
