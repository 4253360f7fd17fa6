/*
 * Acts as the UpdateResultListener that links checking, dialogs and installation. It builds one
 * main-looper UpdateHandler and UpdateNotifier, shared by UpdateChecker and UpdateDispatcher, so
 * every background event comes back here on the main thread. Check results go to the optional UI
 * callback and then decide which dialog to show. Dialog buttons start the strategy, and a
 * successful finish with a file triggers installation before the callback's onFinish.
 */
package com.zenvavik.apmanager.update;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;
import com.zenvavik.apmanager.util.UriUtils;

import java.io.File;

public class UpdateController implements UpdateResultListener {

    static final String TAG = UpdateController.class.getSimpleName();
    private boolean ignored;
    private Context context;
    private UpdateCheck checker;
    private UpdateUiCallback callback;
    /**
     * Package-visible so the dialog callbacks can start the update through it.
     */
    UpdateStrategy strategy;

    public UpdateController(Context context) {
        this.context = context;
        UpdateHandler handler = new UpdateHandler();
        UpdateNotifier notifier = new UpdateNotifier(handler, this);
        checker = new UpdateChecker(getContext(), notifier);
        strategy = new UpdateDispatcher(getContext(), notifier);
    }

    /**
     * True when ignoring is set. Otherwise it is true only when no decline was recorded today for
     * this version code and at least 5 minutes (300000 ms) have passed since the last dialog; for
     * example, a dialog shown 2 minutes ago gives 120000 ms, so no prompt.
     */
    private boolean shouldPrompt(ApkVersionInfo versionInfo) {
        if (isIgnored() ||
                !UpdatePrefs.isRemindedToday(getContext(), String.valueOf(versionInfo.getLatestVersionCode())) &&
                System.currentTimeMillis() - UpdatePrefs.getLastRemindTime(getContext()) >= 5 * 60 * 1000) {
            return true;
        }
        return false;
    }

    private void showNewVersionDialog(ApkVersionInfo versionInfo) {
        String title = getContext().getString(R.string.auto_update_check_result_hasnew);
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(versionInfo.getUpdateDescription())
                .positiveText("确认升级")
                .negativeText("忽略升级")
                .callback(new ConfirmDialogCallback(this, versionInfo))
                .cancelable(true)
                .show();

        // Recording the time when the dialog is shown starts the 5-minute quiet period whether or
        // not the user answers.
        UpdatePrefs.saveLastRemindTime(getContext());
    }


    /**
     * Not cancelable, so the dialog stays until the user picks upgrade or exit; no remind time is
     * stored, so it appears on every check that returns code 3.
     */
    private void showForceDialog(ApkVersionInfo versionInfo) {
        String title = getContext().getString(R.string.auto_update_check_result_hasnew);
        new MaterialDialog.Builder(getContext())
                .title(title)
                .content(versionInfo.getUpdateDescription())
                .positiveText("确认升级")
                .negativeText("退出应用")
                .callback(new ExitDialogCallback(this, versionInfo))
                .cancelable(false)
                .show();
    }

    @Override
    public void onChecking() {
        if (getCallback() != null) {
            getCallback().onChecking();
        }
    }

    @Override
    public void onProgress(int progress) {
        if (getCallback() != null) {
            getCallback().onProgress(progress);
        }
    }

    @Override
    public void onResult(int resultCode, ApkVersionInfo versionInfo) {
        // Codes 1 and 2 are only forwarded to the UI callback; no dialog follows.
        if (getCallback() != null) {
            getCallback().onResultCode(resultCode);
        }
        // 3: update required now, 4: optional new version
        switch (resultCode) {
            case 3:
                showForceDialog(versionInfo);
                break;
            case 4:
                if (shouldPrompt(versionInfo)) {
                    showNewVersionDialog(versionInfo);
                }
                break;
        }
    }

    @Override
    public void onFinished(int resultCode, File file) {
        // Install runs only for code 1 with an existing file; codes 2 and 3 just reach the
        // callback.
        if (resultCode == 1 && file != null && file.exists()) {
            UpdateUtils.installApk(getContext(), file);
            UriUtils.processFile(file);
        }
        if (getCallback() != null) {
            getCallback().onFinish(resultCode);
        }
    }

    public void setCallback(UpdateUiCallback callback) {
        this.callback = callback;
    }

    public Context getContext() {
        return context;
    }

    public void startCheck() {
        checker.checkForUpdate();
    }

    public void markIgnored() {
        this.ignored = true;
    }

    public boolean isIgnored() {
        return ignored;
    }

    public UpdateUiCallback getCallback() {
        return callback;
    }
}
