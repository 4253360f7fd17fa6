/*
 * Downloads the APK over a plain HTTP connection on a cached thread pool and reports through
 * UpdateNotifier. startUpdate only queues a DownloadRunnable. downloadApk then creates the target
 * file and skips the transfer when the file's size already equals the server's content length.
 * Otherwise it streams the body to disk while sending percent progress, and it ends with a finish
 * message: code 1 with the file, 2 on failure, 3 when no download directory is given.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;
import android.util.Log;

import com.zenvavik.apmanager.http.client.ApiConfig;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.UriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpDownloader implements UpdateStrategy {

    private ExecutorService executor;
    private UpdateNotifier notifier;
    private Context context;

    public HttpDownloader(Context context, UpdateNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
        executor = Executors.newCachedThreadPool();
    }

    /**
     * Called from DownloadRunnable on the executor thread; it blocks for the whole transfer.
     */
    final void downloadApk(ApkVersionInfo versionInfo) {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        File targetApk = null;
        try {
            File cacheFileDir = UpdateUtils.getDownloadDir(getContext());
            if (cacheFileDir == null) {
                notifier.sendFile(3, null);
                return;
            }
            String fileName = UpdateUtils.buildFileName(versionInfo.getLatestVersion());
            targetApk = new File(cacheFileDir, fileName);
            if (!cacheFileDir.exists() && !cacheFileDir.mkdirs()) {
                AppLog.debug("TreeBear", "Cannot create download cache directory");
            }
            // Creating the file up front gives a first download a local size of 0, which differs
            // from any positive content length and so forces the transfer.
            if (!targetApk.exists() && !targetApk.createNewFile()) {
                AppLog.debug("TreeBear", "Cannot create targetApk file");
            }
            URL url = new URL(ApiConfig.resolveUrl(versionInfo.getUpgradeUrl()));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // getContentLength is -1 when the server sends no length; the final size check accepts
            // any size in that case.
            int remoteApkSize = conn.getContentLength();
            int localApkSize = (int) targetApk.length();

            AppLog.debug("TreeBear", "the apk size is " + remoteApkSize);
            AppLog.debug("TreeBear", "the fileApk size is " + localApkSize);
            // An earlier complete file is reused: for example, a 4194304-byte local file and a
            // Content-Length of 4194304 go straight to install.
            if (targetApk.exists() && remoteApkSize == localApkSize) {
                AppLog.debug("TreeBear", "the apk had been downloaded, install it now");
                notifier.sendFile(1, targetApk);
                return;
            }
            UriUtils.processFile(targetApk);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            inputStream = conn.getInputStream();
            outputStream = new FileOutputStream(targetApk);
            byte[] buffer = new byte[5120];
            int length;
            int currLength = 0;
            while ((length = inputStream.read(buffer)) > 0) {
                currLength += length;
                outputStream.write(buffer, 0, length);
                // Percent of the reported length, rounded: 2560 of 10240 bytes gives 25.
                float progress = ((float) currLength / (float) remoteApkSize) * 100;
                int process = Math.round(progress);
                notifier.sendProgress(process);
            }
            outputStream.flush();
            // If the length is known and the final size does not match, failure is sent.
            if (remoteApkSize < 0 || targetApk.length() == remoteApkSize) {
                AppLog.debug("TreeBear", "the apk is download all");
                notifier.sendFile(1, targetApk);
            } else {
                throw new IOException("downloaded apk size does not match content length");
            }
        } catch (Throwable ex) {
            // Any failure, including the size mismatch thrown above, deletes the partial file so a
            // later attempt cannot mistake it for a finished one, then reports code 2.
            AppLog.debug("TreeBear", "download targetApk file failed", ex);
            if (targetApk != null && targetApk.exists()) {
                if (!targetApk.delete()) AppLog.debug("TreeBear", "delete targetApk file failed");
            }
            notifier.sendFile(2, null);
        } finally {
            // Streams are closed here on every path; close failures are only logged.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Log.d("TreeBear", "cannot close inputStream");
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    Log.d("TreeBear", "cannot close outputStream");
                }
            }
        }

    }

    public Context getContext() {
        return context;
    }

    @Override
    public void startUpdate(ApkVersionInfo info) {
        executor.submit(new DownloadRunnable(this, info));
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
