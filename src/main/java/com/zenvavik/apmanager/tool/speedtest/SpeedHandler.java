/*
 * Dispatches download events to SpeedActivity on the main thread: 1 updates progress with the
 * DownloadInfo in obj, 2 reports failure, 3 reports completion. It holds the activity weakly and
 * drops every message once the activity has been collected or is finishing.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 静态类 + 弱引用
 */
class SpeedHandler extends Handler {
  /**
   * Weak, so queued messages do not keep a destroyed activity in memory.
   */
  WeakReference<com.zenvavik.apmanager.tool.speedtest.SpeedActivity> activityRef;


  SpeedHandler(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    activityRef = new WeakReference<>(activity);
  }

  @Override public void handleMessage(Message msg) {
    com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity = activityRef.get();
    if (activity != null) {
      if (activity.isFinishing()) {

      } else {
        switch (msg.what) {
          case 1: {
            DownloadInfo i = (DownloadInfo) msg.obj;
            activity.updateProgress(i);
            break;
          }
          case 2:
            activity.onDownloadFailed();
            break;
          case 3:
            // Exceptions and Errors from onDownloadFinished are swallowed, so a failure there
            // leaves the UI as it was instead of crashing.
            try {
              activity.onDownloadFinished();
            } catch (Exception e) {
            } catch (Error e) {
            }
            break;
        }
      }
    }
  }
}
