/*
 * Delivers UpdateMessage objects on the main thread and routes them by message code to the
 * listener carried inside each message.
 */
package com.zenvavik.apmanager.update;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UpdateHandler extends Handler {

    public UpdateHandler() {
        // Binding to the main looper makes listener callbacks run on the UI thread no matter which
        // thread sent the message.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        UpdateMessage message = (UpdateMessage) msg.obj;
        UpdateResultListener listener = message.listener;
        if (listener == null) return;
        // what: 1 check start, 2 result, 3 progress, 4 finish
        switch (msg.what) {
            case 1:
                listener.onChecking();
                break;
            case 2:
                listener.onResult(message.resultCode, message.versionInfo);
                break;
            case 3:
                listener.onProgress(message.progress);
                break;
            case 4:
                listener.onFinished(message.resultCode, message.file);
                break;
        }
    }
}
