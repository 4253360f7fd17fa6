/*
 * Runs as a loop on a worker thread for as long as the activity is alive and active, steering the
 * phone's Wi-Fi to the BSSID that ApScanRunnable stores in activity.deviceIp. Switching starts ten
 * seconds after activity.startTime and happens only while the current BSSID differs from the
 * target.
 */
package com.zenvavik.apmanager.activity;

import android.text.TextUtils;

import com.zenvavik.apmanager.util.AppLog;
import com.zenvavik.apmanager.util.WifiUtil;
import com.zenvavik.common.util.WifiConnector;

class ApBssidSwitchRunnable implements Runnable {

    final ApModeActivity activity;

    ApBssidSwitchRunnable(ApModeActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        while (activity.alive && activity.isActive()) {
            //启动10秒后才开始切换
            if (System.currentTimeMillis() - activity.startTime > 10 * 1000) {
                String currentBssid = WifiUtil.getBssid(activity);
                // Nothing happens until a scan has filled deviceIp.
                if (!TextUtils.isEmpty(activity.deviceIp) && !activity.deviceIp.equals(currentBssid)) {
                    // activity.timeoutTime spaces attempts at least five seconds apart, whether or
                    // not the last one succeeded.
                    if (System.currentTimeMillis() - activity.timeoutTime > 5 * 1000) {
                        //连接不成功 5秒重试
                        boolean isSuccess = WifiConnector.connectToBssid(activity, activity.deviceIp);
                        AppLog.debug("smcgswitch", "switch to：" + activity.deviceIp + (isSuccess ? " success" : " false"));
                        // The stamp is taken after the attempt finishes, so a slow connect pushes
                        // the next try further out.
                        activity.timeoutTime = System.currentTimeMillis();
                    }
                }
            }
        }
    }
}
