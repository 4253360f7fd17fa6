/*
 * Logs each byte count that DownloadListener posts. It reads only obj, which must be a boxed Long,
 * and it keeps an activity reference that it never reads.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LengthLogHandler extends Handler {
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;

  LengthLogHandler(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    super();
    this.activity = activity;
  }

  public void handleMessage(Message p0) {
    long lengths = (Long) p0.obj;
    Log.i(com.zenvavik.apmanager.tool.speedtest.SpeedActivity.TAG,"lengths"+lengths);
  }
}
