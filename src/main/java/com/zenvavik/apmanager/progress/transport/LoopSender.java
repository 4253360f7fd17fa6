/*
 * Sends the one-byte query 1 through the multicast task; it takes no arguments, so every instance
 * sends the same bytes.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * Asks the probes on the network, five times a second for a minute, whether one has taken the
 * configuration (command 1); the answers come back as responses.
 */
public class LoopSender extends SecondaryMulticastTask {

    public LoopSender() {
        super(new byte[]{1});
    }
}
