/*
 * Turns update events into handler messages so background threads can report to the listener on
 * the main thread. Each send method wraps its values in a new UpdateMessage that carries the
 * listener. It then posts the message under the code UpdateHandler switches on, and the messages
 * are handled later in the order sent.
 */
package com.zenvavik.apmanager.update;

import android.os.Message;

import com.zenvavik.apmanager.http.request.response.GetAppVersionResponse.ApkVersionInfo;

import java.io.File;

public class UpdateNotifier {

    private UpdateHandler handler;
    private UpdateResultListener listener;


    public UpdateNotifier(UpdateHandler handler, UpdateResultListener callback) {
        this.handler = handler;
        this.listener = callback;
    }

    public UpdateHandler getHandler() {
        return handler;
    }

    public void sendProgress(int progress) {
        UpdateMessage message = new UpdateMessage(getListener());
        message.progress = progress;
        Message msg = getHandler().obtainMessage(3, message);
        msg.sendToTarget();
    }

    /**
     * Result codes from UpdateChecker: 1 means the check failed and 2 means already current; 3 and
     * 4 lead to dialogs in UpdateController.
     */
    public void sendResult(int resultCode, ApkVersionInfo versionInfo) {
        UpdateMessage message = new UpdateMessage(getListener());
        message.resultCode = resultCode;
        message.versionInfo = versionInfo;
        Message msg = getHandler().obtainMessage(2, message);
        msg.sendToTarget();
    }

    /**
     * Result codes used by the downloaders: 1 file ready, 2 failed, 3 no download directory.
     */
    public void sendFile(int resultCode, File file) {
        UpdateMessage message = new UpdateMessage(getListener());
        message.resultCode = resultCode;
        message.file = file;
        Message msg = getHandler().obtainMessage(4, message);
        msg.sendToTarget();
    }

    public UpdateResultListener getListener() {
        return listener;
    }

    public void sendCheckStart() {
        UpdateMessage message = new UpdateMessage(getListener());
        Message msg = getHandler().obtainMessage(1, message);
        msg.sendToTarget();
    }
}
