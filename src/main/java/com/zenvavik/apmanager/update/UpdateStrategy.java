/*
 * Ways of fetching the new APK; isAvailable lets UpdateDispatcher pick one.
 */
package com.zenvavik.apmanager.update;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

public interface UpdateStrategy {

    void startUpdate(ApkVersionInfo versionInfo);

    boolean isAvailable();
}
