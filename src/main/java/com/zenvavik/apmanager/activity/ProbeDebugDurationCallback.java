/*
 * Progress tick handler that shows how long debugging has run, measured from the start time fixed
 * at construction.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.progress.ProgressListener;
import com.zenvavik.apmanager.progress.ProgressTimer;

class ProbeDebugDurationCallback implements ProgressListener {
    final ProbeDebugActivity activity;
    final long startTime;

    ProbeDebugDurationCallback(ProbeDebugActivity activity, long j) {
        this.activity = activity;
        this.startTime = j;
    }

    @Override
    public void onProgress(ProgressTimer timer, int progress) {
        if (this.activity.tvDuration != null) {
            // Whole seconds by integer division: start 10000 and now 12500 give 2; a null view
            // skips the update.
            this.activity.tvDuration.setText(String.valueOf((System.currentTimeMillis() - this.startTime) / 1000) + "\u79d2");
        }
    }
}
