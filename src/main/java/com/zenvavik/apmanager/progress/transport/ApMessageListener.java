/*
 * Implements each of its seven TransmitCallback methods with an empty body, so start, send,
 * transmit, response, timeout, error and stop events delivered to it are ignored.
 */
package com.zenvavik.apmanager.progress.transport;

public class ApMessageListener implements TransmitCallback {
    @Override
    public void onStart() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void onTransmit(String apMac, byte[] data) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onSend(String address, byte[] data) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onResponse(String address, byte[] data) {

    }
}
