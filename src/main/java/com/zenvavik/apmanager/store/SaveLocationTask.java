/*
 * Runnable that persists LocationCache's current items through saveToPrefs after a network
 * response.
 */
package com.zenvavik.apmanager.store;

class SaveLocationTask implements Runnable {
    final LocationCache cache;

    SaveLocationTask(LocationCache cache) {
        this.cache = cache;
    }

    public void run() {
        cache.saveToPrefs();
    }
}
