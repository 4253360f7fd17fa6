/*
 * Declares the listener of a Transmitter run, called in the order the Transmitter posts its events
 * to the main thread.
 */
package com.zenvavik.apmanager.progress.transport;

/**
 * Events of one Transmitter run, delivered on the main thread: the run starts, each datagram is
 * about to go out (onSend) and has gone out (onTransmit), a reply comes back (onResponse), a send
 * or receive fails (onError), the work ends early by timeout or stop (onTimeout), and the run
 * stops (onStop, always last).
 */
public interface TransmitCallback {
    void onStart();

    /**
     * Both onSend and onTransmit receive the address and array given to send, before any probe
     * prefix is added.
     */
    void onSend(String address, byte[] data);

    void onTransmit(String address, byte[] data);

    void onResponse(String address, byte[] data);

    void onError(Exception e);

    void onTimeout();

    void onStop();
}
