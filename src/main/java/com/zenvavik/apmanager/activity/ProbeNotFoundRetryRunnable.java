/*
 * Shows a fixed error message on the polling runnable's activity, attaching a click action that
 * restarts detection through startDetect.
 */
package com.zenvavik.apmanager.activity;

class ProbeNotFoundRetryRunnable implements Runnable {
    final ApModePollRunnable pollRunnable;

    ProbeNotFoundRetryRunnable(ApModePollRunnable apModePollRunnable) {
        this.pollRunnable = apModePollRunnable;
    }

    @Override
    public void run() {
        this.pollRunnable.activity.showError("\u6ca1\u6709\u68c0\u6d4b\u5230\u63a2\u9488\u70ed\u70b9\n\u70b9\u51fb\u91cd\u8bd5", new ProbeNotFoundRetryClickListener(this));
    }
}
