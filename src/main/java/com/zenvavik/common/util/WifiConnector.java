/*
 * Connects to an open access point picked by BSSID from the last Wi-Fi scan by adding a network
 * entry and enabling it.
 */
package com.zenvavik.common.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

public class WifiConnector {

    /**
     * Joins the open network of the access point with this BSSID, as seen in the last scan.
     */
    public static boolean connectToBssid(Context context, String bssid) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Uses whatever results the last scan left; nothing here starts a new scan, so an access
        // point not yet seen gives false.
        for (ScanResult result : wifi.getScanResults()) {
            // Case is ignored, so "AA:BB" matches "aa:bb"; only the first match is tried.
            if (bssid.equalsIgnoreCase(result.BSSID)) {
                WifiConfiguration config = new WifiConfiguration();
                // WifiConfiguration needs the SSID in quotes.
                config.SSID = "\"" + result.SSID + "\"";
                config.BSSID = result.BSSID;
                // KeyMgmt.NONE marks the network as open, with no password.
                config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                int networkId = wifi.addNetwork(config);
                // addNetwork returns -1 on failure; enableNetwork with true also disables other
                // networks so this one is chosen.
                return networkId != -1 && wifi.enableNetwork(networkId, true);
            }
        }
        return false;
    }
}
