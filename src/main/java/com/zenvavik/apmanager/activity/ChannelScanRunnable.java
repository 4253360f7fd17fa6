/*
 * Starts a Wi-Fi scan, then re-posts itself every 5000 ms on the activity's handler, repeating
 * until it is removed from it.
 */
package com.zenvavik.apmanager.activity;

class ChannelScanRunnable implements Runnable {
  final ChannelActivity activity;

  ChannelScanRunnable(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.wifiManager.startScan();
    activity.handler.postDelayed(this, 5000);
  }
}
