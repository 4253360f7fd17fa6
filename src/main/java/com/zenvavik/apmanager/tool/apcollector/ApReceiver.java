/*
 * Appends each SSID and BSSID pair reported by a RECEIVE broadcast as a new line in the activity's
 * tvMac.
 */
package com.zenvavik.apmanager.tool.apcollector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ApReceiver extends BroadcastReceiver {
  final CollectApMacActivity activity;

  ApReceiver(CollectApMacActivity activity){
    this.activity = activity;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    String ssid = intent.getStringExtra("ssid");
    String bssid = intent.getStringExtra("bssid");

    CharSequence text =  activity.tvMac.getText();
    // The new entry is always prefixed with a newline, so an empty view ends up starting with a
    // blank line.
    activity.tvMac.setText(text + "\n" + ssid + " : " + bssid);
  }
}
