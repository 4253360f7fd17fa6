/*
 * Keeps one entry per SSID across repeated scans and turns each scan into level animations:
 * networks present animate to their reported level, new SSIDs are added with a channel derived
 * from their frequency, and networks missing from the scan fade to the default level but stay in
 * the map.
 */
package com.zenvavik.apmanager.tool.channel;

import android.net.wifi.ScanResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class WifiData {

    private HashMap<String, WifiData$Wifi> wifiData = new HashMap<String, WifiData$Wifi>();

    public WifiData() {
        this(null);
    }

    public WifiData(List<ScanResult> results) {
        setScanResults(results);
    }

    public HashMap<String, WifiData$Wifi> get() {
        return wifiData;
    }

    public void setScanResults(List<ScanResult> results) {
        Set<String> hasInMap = new HashSet<String>();
        if (results != null) {
            for (ScanResult result : results) {
                String ssid = result.SSID;
                hasInMap.add(ssid);

                WifiData$Wifi wifi = wifiData.get(ssid);
                if (wifi == null) {
                    // A frequency not in the channel table stores channel -1.
                    wifi = new WifiData$Wifi(ssid, ChannelUtil.getChannel(result.frequency));
                    wifiData.put(ssid, wifi);
                }

                wifi.animToLevel(result.level);
            }
        }

        for (String ssid : wifiData.keySet()) {
            if (!hasInMap.contains(ssid)) {
                WifiData$Wifi wifi = wifiData.get(ssid);
                wifi.animToLevel(WifiData$Wifi.DEFAULT_LEVEL);
            }
        }
    }
}
