/*
 * Queries the current Wi-Fi connection through ConnectivityManager and WifiManager: whether it is
 * connected, its SSID and BSSID, the security type of its saved configuration, its IP address and
 * its channel. Each method fetches the system service anew and keeps no state. getWifiChannel
 * joins the connected BSSID to scan results to find the frequency.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.zenvavik.apmanager.progress.transport.CommandCodec;
import com.zenvavik.apmanager.tool.channel.ChannelUtil;

import java.util.List;

public class WifiUtil {

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static String getSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // getSSID returns names wrapped in double quotes; every quote is stripped, including any
        // inside the name itself.
        return info.getSSID().replace("\"", "");
    }

    public static String getBssid(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // May be null when not connected, which getWifiChannel checks before scanning.
        return info.getBSSID();
    }

    /**
     * 返回加密方式：-1无当前配置，0无密码，1WEP，2WPA-PSK，3EAP/802.1X
     */
    public static int getWifiSecurityType(Context context) {
        // The checks run in a fixed order, WPA-PSK, then EAP or 802.1X, then WEP, so a config
        // allowing several reports the first match.
        int securityType = 0;
        WifiConfiguration config = getCurrentWifiConfig(context);
        if (config == null) {
            securityType = -1;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            securityType = 2;
        } else if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)
                || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            securityType = 3;
        } else if (config.wepKeys[0] != null) {
            securityType = 1;
        } else {
            securityType = 0;
        }
        return securityType;
    }

    public static WifiConfiguration getCurrentWifiConfig(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = null;
        WifiInfo info = wifiManager.getConnectionInfo();
        // Finds the saved configuration whose networkId equals the connection's; the result is
        // null when the list is unavailable or nothing matches.
        if (info != null) {
            List<WifiConfiguration> networks = wifiManager.getConfiguredNetworks();
            if (networks == null) {
                return null;
            }
            for (WifiConfiguration network : networks) {
                if (info.getNetworkId() == network.networkId) {
                    config = network;
                    break;
                }
            }
        }
        return config;
    }

    public static String getIpAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifi.getConnectionInfo();
        String ip = "";
        // Without connection info, the address stays the empty string.
        if (wifiInfo != null) {
            ip = CommandCodec.toIpAddress(wifiInfo.getIpAddress());
        }
        return ip;
    }

    /**
     * An address ending in ".23" gives "23"; fewer than four parts, the empty string included,
     * returns the input unchanged.
     */
    public static String getIpLastSegment(Context context) {
        String ip = getIpAddress(context);
        String[] array = ip.split("\\.");
        if (array.length >= 4) {
            return array[3];
        } else {
            return ip;
        }
    }

    public static int getWifiChannel(Context context) {
        String bssid = getBssid(context);
        if (TextUtils.isEmpty(bssid)) {
            return -1;
        }

        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // startScan only requests a new scan; getScanResults returns the latest completed results,
        // which may predate this call.
        wifiManager.startScan();
        List<ScanResult> ssidList = wifiManager.getScanResults();
        if (ssidList != null) {
            for (int i = 0; i < ssidList.size(); i++) {
                ScanResult result = ssidList.get(i);
                // The first result with exactly the connected BSSID supplies its frequency to
                // ChannelUtil.getChannel; no match or no results gives -1.
                if (result.BSSID.equals(bssid)) {
                    return ChannelUtil.getChannel(result.frequency);
                }
            }
            return -1;
        }
        return -1;
    }
}
