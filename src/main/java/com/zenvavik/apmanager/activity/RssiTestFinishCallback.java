/*
 * Starts a fresh Wi-Fi scan in ProbeRssiDebugActivity on every ProgressTimer callback, whatever
 * progress value arrives.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.progress.ProgressListener;
import com.zenvavik.apmanager.progress.ProgressTimer;

class RssiTestFinishCallback implements ProgressListener {

    final ProbeRssiDebugActivity activity;

    RssiTestFinishCallback(ProbeRssiDebugActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgress(ProgressTimer pt, int err) {
        activity.startWifiScan();
    }
}
