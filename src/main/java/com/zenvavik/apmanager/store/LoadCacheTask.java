/*
 * Background step of PrefListCache.loadAsync: reloads the cache from SharedPreferences, then posts
 * LoadResultTask to the main thread, which decides what to report.
 */
package com.zenvavik.apmanager.store;

import android.os.Handler;
import android.os.Looper;

class LoadCacheTask implements Runnable {
    final PrefListCache cache;
    final LoadCallback callback;

    LoadCacheTask(PrefListCache cache, LoadCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    public void run() {
        cache.readFromPrefs();
        Handler h = new Handler(Looper.getMainLooper());
        h.post(new LoadResultTask(this));
    }
}
