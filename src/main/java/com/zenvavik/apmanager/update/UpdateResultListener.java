/*
 * Callbacks for update events, invoked on the main thread: check start, progress percent, check
 * result, and download finish.
 */
package com.zenvavik.apmanager.update;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

import java.io.File;

public interface UpdateResultListener {

    void onChecking();

    void onProgress(int progress);

    void onResult(int resultCode, ApkVersionInfo versionInfo);

    void onFinished(int resultCode, File file);
}
