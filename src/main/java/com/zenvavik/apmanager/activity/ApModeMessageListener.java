/*
 * Logs the first byte of each transmission at debug level; the message string is not used, and
 * data must hold at least one byte.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.progress.transport.ApMessageListener;
import com.zenvavik.apmanager.util.AppLog;

class ApModeMessageListener extends ApMessageListener {
    final ApModeActivity activity;

    ApModeMessageListener(ApModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTransmit(String message, byte[] data) {
        AppLog.debug("smcgmessage", "send message" + data[0]);
    }
}
