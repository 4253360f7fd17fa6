/*
 * Callback for ProgressTimer, always called on the main thread. The timer passed in lets the
 * listener stop it from inside a tick.
 */
package com.zenvavik.apmanager.progress;

public interface ProgressListener {

    /**
     * One tick of the timer; progress is the share of its whole time gone by, 0 to 100, and the
     * tick with 100 is the last.
     */
    void onProgress(ProgressTimer timer, int progress);
}
