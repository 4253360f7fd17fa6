/*
 * Fetches the file length off the main thread and passes it to maxHandler packed into
 * Message.what. fetchFileLength returns 0 on failure, and ProgressMaxHandler skips a 0 length.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Message;

class FetchLengthTask implements Runnable {
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;

  FetchLengthTask(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    this.activity = activity;
  }

  public void run() {
    activity.fileLength = activity.fetchFileLength();
    Message message = new Message();
    message.what = activity.fileLength;
    activity.maxHandler.sendMessage(message);
  }
}
