/*
 * Receives the fetched length on the main thread and stores it on the activity. When the length is
 * non-zero it also becomes the DownloadInfo total and the progress bar maximum; a zero leaves both
 * untouched.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Handler;
import android.os.Message;

class ProgressMaxHandler extends Handler {
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;

  ProgressMaxHandler(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    super();
    this.activity = activity;
  }

  public void handleMessage(Message msg) {
    activity.fileLength = msg.what;
    if (activity.fileLength != 0) {
    activity.info.setTotal(activity.fileLength);
    activity.downProgressBar.setMax(activity.fileLength);
    }
  }
}
