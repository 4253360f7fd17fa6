/*
 * Handles the DownloadManager completion broadcast for one APK download. It looks up the finished
 * file for the version it was created with and reports it through UpdateNotifier: code 1 with the
 * file, or code 2 without one.
 */
package com.zenvavik.apmanager.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.AppLog;

import java.io.File;

public class AppUpdateReceiver extends BroadcastReceiver {

    private static final String TAG = AppUpdateReceiver.class.getSimpleName();
    private ApkVersionInfo versionInfo;
    private UpdateNotifier notifier;

    public AppUpdateReceiver(ApkVersionInfo versionInfo, UpdateNotifier updater) {
        this.versionInfo = versionInfo;
        this.notifier = updater;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equalsIgnoreCase(intent.getAction())) {
            try {
                // Unregistering first makes this instance act on a single completion broadcast;
                // each new download registers a fresh receiver, and any exception here or below is
                // only logged.
                context.unregisterReceiver(this);
                File targetApk = DownloadManagerUpdater.getDownloadedFile(context, versionInfo.getLatestVersion());
                if (targetApk != null && targetApk.exists()) {
                    notifier.sendFile(1, targetApk);
                } else {
                    notifier.sendFile(2, null);
                }

            } catch (Exception e) {
                AppLog.debug(TAG, e.getMessage());
            }
        }
    }
}
