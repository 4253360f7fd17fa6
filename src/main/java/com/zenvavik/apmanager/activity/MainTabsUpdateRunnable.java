package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.update.UpdateManager;

/**
 * Starts an update check through an UpdateManager created for the activity each time it runs.
 */
class MainTabsUpdateRunnable implements Runnable {
    final MainTabsActivity activity;

    MainTabsUpdateRunnable(MainTabsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        UpdateManager.create(activity).startCheck();
    }
}
