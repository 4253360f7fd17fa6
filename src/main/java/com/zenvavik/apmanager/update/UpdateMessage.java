/*
 * Payload of one handler message; the sender fills progress, a result code with version info, or a
 * result code with a file, depending on the message kind.
 */
package com.zenvavik.apmanager.update;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

import java.io.File;

public class UpdateMessage {

    public int resultCode;
    public int progress;
    public File file;
    public UpdateResultListener listener;
    public ApkVersionInfo versionInfo;

    public UpdateMessage(UpdateResultListener listener) {
        this.listener = listener;
    }
}
