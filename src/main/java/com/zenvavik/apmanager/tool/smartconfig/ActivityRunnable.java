/*
 * Runnable that, when run, calls restoreWifi on the SmartConfigActivityV2 it was given.
 */
package com.zenvavik.apmanager.tool.smartconfig;

class ActivityRunnable implements Runnable {
    final SmartConfigActivityV2 activity;

    ActivityRunnable(SmartConfigActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restoreWifi();
    }
}
