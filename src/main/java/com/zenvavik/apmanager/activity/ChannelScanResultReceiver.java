/*
 * Handles whatever broadcast it is registered for by handing WifiManager's current scan results to
 * ChannelActivity.scanResult; the intent's contents are not read.
 */
package com.zenvavik.apmanager.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ChannelScanResultReceiver extends BroadcastReceiver {
  final ChannelActivity activity;

  ChannelScanResultReceiver(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    activity.scanResult(activity.wifiManager.getScanResults());
  }
}
