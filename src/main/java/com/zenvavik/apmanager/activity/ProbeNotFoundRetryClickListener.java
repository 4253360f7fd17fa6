/*
 * Retry action for the probe-not-found error: walks from the retry runnable to the polling
 * runnable's activity and restarts detection with startDetect.
 */
package com.zenvavik.apmanager.activity;

import android.view.View;

class ProbeNotFoundRetryClickListener implements View.OnClickListener {
    final ProbeNotFoundRetryRunnable retryRunnable;

    ProbeNotFoundRetryClickListener(ProbeNotFoundRetryRunnable probeNotFoundRetryRunnable) {
        this.retryRunnable = probeNotFoundRetryRunnable;
    }

    @Override
    public void onClick(View v) {
        this.retryRunnable.pollRunnable.activity.startDetect();
    }
}
