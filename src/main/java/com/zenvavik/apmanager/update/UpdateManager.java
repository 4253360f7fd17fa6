package com.zenvavik.apmanager.update;

import android.content.Context;

/**
 * Builder entry point: each create() call builds a fresh controller, handler and checker.
 */
public class UpdateManager {

    private UpdateController controller;

    private UpdateManager(Context context) {
        controller = new UpdateController(context);
    }

/**
 * Create the UpdateManager.
 */
    public static UpdateManager create(Context context) {
        return new UpdateManager(context);
    }
/**
 * Always show the new-version dialog, regardless of earlier reminders.
 */
    public UpdateManager ignoreUpdate() {
        controller.markIgnored();
        return this;
    }
/**
 * set callback on updating.
 */
    public UpdateManager setCallback(UpdateUiCallback callback) {
        controller.setCallback(callback);
        return this;
    }
/**
 * start to check for update.
 */
    public void startCheck() {
        controller.startCheck();
    }
}
