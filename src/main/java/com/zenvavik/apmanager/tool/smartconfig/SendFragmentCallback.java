/*
 * Listener attached to the configuration transmitter. A timeout becomes ConfigEvent code 5 unless
 * the probe has already set the fragment's succeeded flag. Errors are only logged, and each
 * response only produces a debug log line.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import com.zenvavik.apmanager.progress.transport.ApMessageListener;
import com.zenvavik.apmanager.progress.transport.CommandCodec;
import com.zenvavik.apmanager.progress.transport.FrameDecoder;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.ErrorMessages;

import org.greenrobot.eventbus.EventBus;

class SendFragmentCallback extends ApMessageListener {
    final SmartConfigSendFragment fragment;

    SendFragmentCallback(SmartConfigSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeout() {
        if (!fragment.succeeded.get()) {
            EventBus.getDefault().post(new ConfigEvent(5));
        }
    }

    @Override
    public void onError(Exception e) {
        String msg = ErrorMessages.getErrorMessage(e);
        AppLog.error("NimbusSmartConfig", msg);
    }

    @Override
    public void onResponse(String s, byte[] message) {
        // The response bytes are not read. The log text comes from the sender string s, converted
        // by ipToBinary and decoded by FrameDecoder, with the converted form appended in
        // parentheses.
        String m = CommandCodec.ipToBinary(s);
        String msg = FrameDecoder.decode(m);
        msg += ("(" + m + ")");
        AppLog.debug("NimbusSmartConfig", msg);
    }
}
