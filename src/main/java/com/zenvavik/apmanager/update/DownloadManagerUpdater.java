/*
 * Downloads the APK through the system DownloadManager and finds finished downloads again by the
 * id stored in UpdatePrefs under the version name. checkAndDownload reuses a successful download,
 * does nothing while one is running, and otherwise enqueues a new request after registering an
 * AppUpdateReceiver, which reports the result when the system signals completion. The static
 * lookups are shared with that receiver, so both sides depend on the id saved right after enqueue.
 */
package com.zenvavik.apmanager.update;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.AppLog;

import java.io.File;

public class DownloadManagerUpdater implements UpdateStrategy {

    private static final String TAG = DownloadManagerUpdater.class.getSimpleName();
    private Context context;
    private UpdateNotifier notifier;


    public DownloadManagerUpdater(Context context, UpdateNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
    }

    /**
     * Returns true only when the stored id matches a row the DownloadManager still reports as
     * running; with no stored id (-1) or a null cursor it returns false.
     */
    public static boolean isDownloading(Context context, String version) {
        long downloadId = UpdatePrefs.getDownloadId(context, version);
        if (downloadId != -1) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_RUNNING);
            Cursor c = dm.query(query);
            if (c != null) {
                boolean downloading = c.moveToFirst();
                c.close();
                return downloading;
            }
        }
        return false;
    }

    /**
     * Resolves the local file of a successful download by reading COLUMN_LOCAL_URI and taking its
     * path. It returns null when no id is stored, the download is not successful, or the URI is
     * empty; the file may have been removed since, so callers also check exists().
     */
    public static File getDownloadedFile(Context context, String version) {
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        File result = null;
        long downloadId = UpdatePrefs.getDownloadId(context, version);
        if (downloadId != -1) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor c = dm.query(query);
            if (c != null) {
                if (c.moveToFirst()) {
                    String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    if (!TextUtils.isEmpty(uriString)) {
                        result = new File(Uri.parse(uriString).getPath());
                    }
                }
                c.close();
            }
        }
        return result;
    }

    /**
     * Listens for every download-complete broadcast; the receiver looks up this version's stored
     * id to decide the outcome.
     */
    private void registerCompletionReceiver(ApkVersionInfo versionInfo) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        getContext().registerReceiver(new AppUpdateReceiver(versionInfo, notifier), filter);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void startUpdate(ApkVersionInfo info) {
        // Any exception from the checks or the enqueue is only logged, and no finish code is sent
        // in that case.
        try {
            checkAndDownload(info);
        } catch (Exception ex) {
            AppLog.debug(TAG, ex.getMessage());
        }
    }

    public void checkAndDownload(ApkVersionInfo versionInfo) {
        String version = versionInfo.getLatestVersion();
        File targetApk = getDownloadedFile(getContext(), version);
        if (targetApk != null && targetApk.exists()) {
            AppLog.debug(TAG, "the apk had been downloaded, install it now");
            notifier.sendFile(1, targetApk);
            return;
        }
        // A running download returns without notifying; the receiver registered for that earlier
        // enqueue is left to report completion.
        if (isDownloading(getContext(), version)) {
            return;
        }
        DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(versionInfo.getUpgradeUrl()));
        String fileName = UpdateUtils.buildFileName(version);

        File cacheFileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        request.setDestinationUri(Uri.fromFile(new File(cacheFileDir, fileName + ".apk")));
        request.setTitle(fileName);
        request.setDescription(versionInfo.getUpdateDescription());
        request.setMimeType("application/vnd.android.package-archive");
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // The receiver is registered before enqueueing, so it is in place before the download can
        // complete; the id is saved right after enqueue, and the receiver reads it back through
        // getDownloadedFile.
        registerCompletionReceiver(versionInfo);
        long id = dm.enqueue(request);
        UpdatePrefs.saveDownloadId(getContext(), version, id);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
