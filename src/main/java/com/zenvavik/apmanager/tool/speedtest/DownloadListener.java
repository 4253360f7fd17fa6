/*
 * Relays each progress callback from the download loop toward the main thread. It records the byte
 * count on the activity and on the shared DownloadInfo, then posts that info to speedHandler as
 * message 1. It also posts the raw count to lengthHandler for logging.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Message;

class DownloadListener extends ProgressListener {
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;
  DownloadInfo info;

  public DownloadListener(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity, DownloadInfo info) {
    super();
    this.activity = activity;
    this.info = info;
  }

  @Override
  public void onProgress(long downloaded, long speed) {
    super.onProgress(downloaded, speed);
    activity.downloaded = downloaded;
    info.setDownloaded(downloaded);
    info.setSpeed(speed);
    Message msg = activity.speedHandler.obtainMessage();
    msg.what = 1;
    msg.obj = info;
    msg.sendToTarget();
    // This message has only obj set, so its what is 0; LengthLogHandler ignores what and unboxes
    // obj as a Long, which the autoboxed downloaded value satisfies.
    Message mes=new Message();
    mes.obj =downloaded;
    activity.lengthHandler.sendMessage(mes);

  }
}
