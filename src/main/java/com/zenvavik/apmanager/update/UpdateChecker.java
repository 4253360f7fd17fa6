/*
 * Queries the version API on a single background thread and turns the answer into a result code
 * for UpdateNotifier. checkForUpdate queues performCheck, which announces the start, fetches the
 * latest version info synchronously and hands it to dispatchResult. Any failure along the way
 * becomes result code 1 with no info.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;

import com.zenvavik.apmanager.exception.NullDataException;
import com.zenvavik.apmanager.http.client.ApiProvider;
import com.zenvavik.apmanager.http.request.param.GetAppVersionParam;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.FieldAnnotationMapper;
import com.zenvavik.common.info.AppInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UpdateChecker implements UpdateCheck {

    private static final String TAG = UpdateChecker.class.getSimpleName();

    private ExecutorService executor;
    private UpdateNotifier notifier;
    private Context context;

    public UpdateChecker(Context context, UpdateNotifier notifier) {
        this.context = context;
        this.notifier = notifier;
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Compares installed and remote version codes. With local 12 and remote 12 the result is 2
     * (current); with local 11 and remote 12 it is 3 when the server marks the update as
     * immediate, otherwise 4.
     */
    private void dispatchResult(ApkVersionInfo versionInfo) {
        int localVersion = AppInfo.getVersionCode(getContext());
        int remoteVersion = versionInfo.getLatestVersionCode();
        if (localVersion >= remoteVersion) {
            notifier.sendResult(2, versionInfo);
        } else {
            if (versionInfo.needUpdateNow()) {
                notifier.sendResult(3, versionInfo);
            } else {
                notifier.sendResult(4, versionInfo);
            }
        }
    }

    final void performCheck() {
        try {
            notifier.sendCheckStart();
            GetAppVersionParam param = new GetAppVersionParam();
            param.setOs("a");
            param.setAppId(AppInfo.getAppId(getContext()));
            // execute() blocks, which is why this runs on the executor; a null body fails on the
            // next line and is reported as code 1 through the catch.
            GetAppVersionResponse response = ApiProvider.getApi().getAppVersion(FieldAnnotationMapper.toFieldMap(param)).execute().body();
            ApkVersionInfo apkVersionInfo = response.getResult();
            if (apkVersionInfo == null) {
                throw new NullDataException("there is no ApkVersionInfo returned");
            }
            dispatchResult(apkVersionInfo);
        } catch (Exception ex) {
            AppLog.debug(TAG, ex.getMessage());
            notifier.sendResult(1, null);
        }
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void checkForUpdate() {
        executor.submit(new CheckRunnable(this));
    }
}
