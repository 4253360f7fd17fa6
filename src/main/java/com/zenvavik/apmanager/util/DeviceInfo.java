/*
 * Builds a JSON string identifying the device and offers permission and network-state checks.
 * getDeviceInfo takes the telephony device id only when hasPermission reports READ_PHONE_STATE
 * granted, falls back to the MAC address read from sysfs, then to the Settings ANDROID_ID, and
 * stores both the MAC and the chosen id. Any exception inside it is printed and the result becomes
 * null.
 */
package com.zenvavik.apmanager.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

import com.zenvavik.apmanager.http.client.ApiConfig;

import org.json.JSONObject;

public class DeviceInfo {

    public static String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            // Without this permission getDeviceId would fail, so the id stays null and the
            // fallbacks below take over.
            if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }

            String mac = null;
            FileReader fileReader = null;

            // 读取 MAC 地址，wlan0 不存在时改用 eth0
            try {
                // If wlan0 has no address file, eth0 is tried; if that file is missing too, the
                // FileNotFoundException reaches the outer catch and the method returns null.
                fileReader = new FileReader("/sys/class/net/wlan0/address");
            } catch (FileNotFoundException e) {
                fileReader = new FileReader("/sys/class/net/eth0/address");
            }
            if (fileReader != null) {
                BufferedReader BufFile = null;
                try {
                    BufFile = new BufferedReader(fileReader, 1024);
                    // Only the first line, the MAC text itself, is read; a read error leaves mac
                    // null.
                    mac = BufFile.readLine();
                } catch (IOException e) {
                } finally {
                    if (fileReader != null) {
                        try {
                            fileReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (BufFile != null) {
                        try {
                            BufFile.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // A null mac here makes JSONObject remove the key, so "mac" is then absent from the
            // output.
            json.put("mac", mac);
            // Fallback order is device id, then MAC, then ANDROID_ID; TextUtils.isEmpty treats
            // null and "" alike.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    /**
     * Decided from ApiConfig's environment value, not from the system network state: 0 and -1 mean
     * not connected, any other value means connected.
     */
    public static boolean isNetworkConnected() {
        int apiEnv = ApiConfig.getApiEnv();
        return apiEnv != 0 && apiEnv != -1;
    }
    
    public static boolean hasPermission(Context context, String permission) {
        boolean result = false;
        // From API 23, Context.checkSelfPermission is called by reflection and any reflection
        // failure counts as not granted. Below 23, the install-time grant is asked of
        // PackageManager.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                int rest = (Integer) method.invoke(context, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = context.getPackageManager();
            if (pm.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }
    
}
