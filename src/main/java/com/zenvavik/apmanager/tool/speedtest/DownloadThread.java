/*
 * Runs one download on a background thread and reports through speedHandler. It first sends
 * message 1 so the starting state is drawn, then sends 3 on success or 2 on failure. The
 * connection is stored on the activity so that onDestroy can disconnect it.
 */
package com.zenvavik.apmanager.tool.speedtest;

import android.os.Message;

import com.zenvavik.apmanager.http.client.ApiConfig;

import java.net.HttpURLConnection;
import java.net.URL;

class DownloadThread extends Thread {
  private final com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity;

  DownloadThread(com.zenvavik.apmanager.tool.speedtest.SpeedActivity activity) {
    super();
    this.activity = activity;
  }

  public void run() {
    activity.info.setDownloading(true);
    Message message = activity.speedHandler.obtainMessage();
    message.what = 1;
    message.obj = activity.info;
    message.sendToTarget();
    DownloadListener listener = new DownloadListener(activity,activity.info);
    try {
    // Failures while building the URL or opening the connection fall into the catch below, which
    // only prints them, so neither message 2 nor message 3 is sent in that case.
    URL url = new URL(ApiConfig.resolveUrl("http://dlsw.baidu.com/sw-search-sp/soft/b1/38200/WeChat_V1.0.7.33_setup.1426843775.exe"));
    activity.downloadConnection = (HttpURLConnection) url.openConnection();
    // downloadFile returns false, after deleting the file, when any step inside it throws.
    if (FileDownloader.downloadFile(activity.downloadConnection, activity.info.getPath(),listener)) {
    activity.info.setDownloading(false);
    activity.info.setFinished(true);
    Message msg = activity.speedHandler.obtainMessage();
    msg.what = 3;
    msg.sendToTarget();
    } else {
    activity.info.setDownloading(false);
    activity.info.setFinished(false);
    Message msg = activity.speedHandler.obtainMessage();
    msg.what = 2;
    msg.sendToTarget();
    }
    } catch (Exception e) {
    e.printStackTrace();
    }
  }
}
