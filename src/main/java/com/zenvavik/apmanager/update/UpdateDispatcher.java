/*
 * Chooses the update strategy on each call: the DownloadManager updater when it reports itself
 * available, otherwise HttpDownloader.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

public class UpdateDispatcher implements UpdateStrategy {

    private UpdateNotifier notifier;
    private Context context;

    public UpdateDispatcher(Context context, UpdateNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void startUpdate(ApkVersionInfo info) {
        // A new strategy instance is built on every call, so a fallback HttpDownloader gets a
        // fresh thread pool each time an update starts.
        UpdateStrategy updater = new DownloadManagerUpdater(getContext(), notifier);
        if (!updater.isAvailable()) {
            updater = new HttpDownloader(getContext(), notifier);
        }
        updater.startUpdate(info);
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
