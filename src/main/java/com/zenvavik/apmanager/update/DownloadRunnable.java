/*
 * Runs HttpDownloader.downloadApk for one version on the downloader's thread pool, so the blocking
 * network and file work stays off the caller's thread.
 */
package com.zenvavik.apmanager.update;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

class DownloadRunnable implements Runnable {
    final HttpDownloader downloader;
    final ApkVersionInfo versionInfo;

    DownloadRunnable(HttpDownloader downloader, ApkVersionInfo versionInfo) {
        this.downloader = downloader;
        this.versionInfo = versionInfo;
    }

    @Override
    public void run() {
        downloader.downloadApk(versionInfo);
    }
}
