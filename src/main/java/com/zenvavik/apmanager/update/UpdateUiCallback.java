/*
 * Optional UI hooks to which UpdateController forwards check, progress and finish events.
 */
package com.zenvavik.apmanager.update;

public interface UpdateUiCallback {

    void onChecking();

    void onResultCode(int code);

    void onProgress(int progress);

    boolean onFinish(int code);
}
