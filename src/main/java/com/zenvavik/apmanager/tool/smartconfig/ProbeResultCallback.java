/*
 * Handles replies from the send fragment's probe loop and decides whether configuration succeeded.
 * On success it sets the fragment's shared succeeded flag and stops both the transmitter and the
 * probe loop. It then fires a follow-up command at the address that replied and posts ConfigEvent
 * code 3.
 */
package com.zenvavik.apmanager.tool.smartconfig;

import com.zenvavik.apmanager.progress.transport.ApMessageListener;
import com.zenvavik.apmanager.progress.transport.SingleSender;
import com.zenvavik.apmanager.util.AppLog;

import org.greenrobot.eventbus.EventBus;

class ProbeResultCallback extends ApMessageListener {
    final SmartConfigSendFragment fragment;

    ProbeResultCallback(SmartConfigSendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String s, byte[] resp) {
        boolean succ = false;
        // A reply succeeds if its first byte is 0, or else if it has five or more bytes and the
        // fifth is 1. For example, {1,0,0,0,1} succeeds and {1,0,0,0} does not. Null or empty
        // replies are ignored.
        if (resp != null && resp.length > 0) {
            if (resp[0] == 0) {
                succ = true;
            } else {
                if (resp.length > 4) {
                    if (resp[4] == 1) {
                        succ = true;
                    }
                }
            }
        }

        if (succ) {
            AppLog.debug("NimbusSmartConfig", "SmartConfig success");
            // The flag is set before the senders stop because SendFragmentCallback.onTimeout posts
            // a failure only while the flag is false.
            fragment.succeeded.set(true);
            fragment.sender.stop();
            fragment.probeSender.stop();

            // Sends command byte 2 ten times to the address that answered.
            SingleSender s1 = new SingleSender();
            s1.setTarget(s);
            s1.setCount(10);
            s1.setCommand((byte) 2);
            s1.start();

            EventBus.getDefault().post(new ConfigEvent(3));
        }
    }
}
