/*
 * Main-thread step after a ping finishes: it resets the pinging state, then shows the formatted
 * output or a timeout message.
 */
package com.zenvavik.apmanager.tool.ping;

import android.text.TextUtils;

/***
 * 启动ping以完毕后的Runnable
 * 
 */

class PingResultRunnable implements Runnable {

    final PingActivity activity;

    PingResultRunnable(PingActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        this.activity.stopPing();

        if (activity.pingResult.status == 1) {

            String result = activity.pingResult.output;
            if (!TextUtils.isEmpty(result)) {
                // PingThread joins lines without separators, so breaks are reinserted; both ms
                // replacements apply to every match, turning "12 ms64 bytes" into "12 ms\n\n64
                // bytes".
                result = result.replace("bytes of data.", "bytes of data.\n\n");
                result = result.replace("ms", "ms\n");
                result = result.replace("ms", "ms\n");
                result = result.replace("statistics ---", "statistics ---\n");
                activity.tvResult.setText(result);
            } else {
                activity.tvResult.setText("请求超时");
            }

        } else {
            activity.tvResult.setText("请求超时");
        }
    }
}
