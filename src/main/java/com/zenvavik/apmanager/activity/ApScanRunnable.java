/*
 * Polls Wi-Fi scans in a loop while the activity is alive and active, looking for the access point
 * whose SSID matches activity.deviceSeq. Each pass starts a scan, waits half a second, then reads
 * the results. The matching BSSID goes into activity.deviceIp, where ApBssidSwitchRunnable reads
 * it.
 */
package com.zenvavik.apmanager.activity;

import android.net.wifi.ScanResult;

import com.zenvavik.apmanager.util.AppLog;

import java.util.List;

class ApScanRunnable implements Runnable {

    final ApModeActivity activity;

    ApScanRunnable(ApModeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        while (activity.alive && activity.isActive()) {
            activity.wifiManager.startScan();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            List<ScanResult> scanResults = activity.wifiManager.getScanResults();
            if (scanResults != null) {
                AppLog.debug("smcgscan", "is scanning ap");
                for (int i = 0; i < scanResults.size(); i++) {
                    ScanResult scanResult = scanResults.get(i);
                    // Quotes around the SSID are removed and case is ignored, so a quoted,
                    // upper-case name still matches deviceSeq.
                    String ssid = scanResult.SSID.replace("\"", "");
                    if (ssid.equalsIgnoreCase(activity.deviceSeq)) {
                        AppLog.debug("smcgscan", "ap is found：" + ssid);
                        activity.deviceIp = scanResult.BSSID;
                        // Only the first matching entry is used in each pass.
                        break;
                    }
                }
            }
        }
    }
}
