/*
 * Checks Wi-Fi for ApModeReceiver's activity: when connected to the SSID equal to deviceSeq it
 * loads the gateway page, and when Wi-Fi is disconnected it clears deviceIp.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.util.WifiUtil;

class ConnectCheckRunnable implements Runnable {
  final ApModeReceiver receiver;

  ConnectCheckRunnable(ApModeReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void run() {
    if(WifiUtil.isWifiConnected(this.receiver.activity)) {
      String ssid = WifiUtil.getSsid(this.receiver.activity);
      // deviceSeq must be non-null here; a connection to a different SSID changes nothing.
      if(this.receiver.activity.deviceSeq.equals(ssid)) {
        this.receiver.activity.loadGatewayPage();
      }
    } else {
      this.receiver.activity.deviceIp = null;
    }

  }
}
