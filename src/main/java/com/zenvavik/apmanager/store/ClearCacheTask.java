/*
 * Runnable that deletes the given cache's persisted list from SharedPreferences when run.
 */
package com.zenvavik.apmanager.store;

class ClearCacheTask implements Runnable {
    final PrefListCache cache;

    ClearCacheTask(PrefListCache cache) {
        this.cache = cache;
    }

    public void run(){
        cache.clearPrefs();
    }
}
