/*
 * On every progress tick, asks the API service for probe MAC info, pairing the screen's deviceSeq
 * as read at that tick with the value fixed when this callback was built.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.progress.ProgressListener;
import com.zenvavik.apmanager.progress.ProgressTimer;
import com.zenvavik.apmanager.service.ApiService;

class ProbeDebugSubmitCallback implements ProgressListener {
    final ProbeDebugActivity activity;
    final String value;

    ProbeDebugSubmitCallback(ProbeDebugActivity activity, String str) {
        this.activity = activity;
        this.value = str;
    }

    @Override
    public void onProgress(ProgressTimer timer, int progress) {
        ApiService.create(this.activity).getProbeMacInfo(this.activity.deviceSeq, this.value);
    }
}
