/*
 * Runs on the main thread after LoadCacheTask has read SharedPreferences: if the cache now holds
 * items it reports -1 to the callback, otherwise it passes the same callback to the subclass's
 * network load.
 */
package com.zenvavik.apmanager.store;

import com.zenvavik.apmanager.util.AppLog;

class LoadResultTask implements Runnable {
    final LoadCacheTask loadTask;

    LoadResultTask(LoadCacheTask loadTask) {
        this.loadTask = loadTask;
    }

    public void run() {
        if (loadTask.cache.getItems() != null && loadTask.cache.getItems().size() > 0) {
            AppLog.debug(PrefListCache.TAG, loadTask.cache.getCacheName() + "从Pref读取数据成功");
            loadTask.callback.onResult(-1);
        } else {
            AppLog.debug(PrefListCache.TAG, loadTask.cache.getCacheName() + "从网络读取数据");
            loadTask.cache.loadFromNetwork(loadTask.callback);
        }
    }
}
