/*
 * Drives the RSSI test countdown shown on the activity's OK button from ProgressTimer ticks.
 */
package com.zenvavik.apmanager.activity;

import com.zenvavik.apmanager.progress.ProgressListener;
import com.zenvavik.apmanager.progress.ProgressTimer;

/**
 * Rssi测试倒计时进度回调
 */
class RssiCountdownCallback implements ProgressListener {


    final ProbeRssiDebugActivity activity;

    RssiCountdownCallback(ProbeRssiDebugActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgress(ProgressTimer pt, int err) {
        // A value of 100 or more ends the run: the test stops before resetTestUi restores the
        // screen.
        if (err >= 100) {
            //执行完毕
            activity.stopRssiTest();
            activity.resetTestUi();
        } else {
            // The pre-decrement lowers activity.countdown first, so a countdown of 10 shows 9 on
            // this tick.
            activity.btnOk.setText(String.format("继续测试(%s秒)", --activity.countdown));
        }
    }
}
