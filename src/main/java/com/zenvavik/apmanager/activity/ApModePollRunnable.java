package com.zenvavik.apmanager.activity;

/**
 * Background poller; must run off the UI thread because it sleeps, and posts to the activity
 * handler for UI work.
 */
class ApModePollRunnable implements Runnable {
    final ApModeActivity activity;

    ApModePollRunnable(ApModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Checks once a second; after two minutes without a result, hands over to the UI thread and stops.
        while (activity.alive && !activity.isUrlLoaded) {
            // Timeout is 120000 ms, two minutes, measured from the activity's requestTime.
            if (System.currentTimeMillis() - activity.requestTime > 120000) {
                activity.handler.post(new ProbeNotFoundRetryRunnable(this));
                break;
            }
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
