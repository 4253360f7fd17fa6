package com.zenvavik.apmanager.activity;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Dialog callback. factoryId and probeState are read from the activity when onPositive runs, not when the
 * callback is created.
 */
class ProbeStatDialogCallback extends com.afollestad.materialdialogs.MaterialDialog.ButtonCallback {
    final String deviceSeq;
    final ProbeStatActivity activity;

    ProbeStatDialogCallback(ProbeStatActivity activity, String deviceSeq) {
        this.activity = activity;
        this.deviceSeq = deviceSeq;
    }

    @Override
    public void onPositive(MaterialDialog materialDialog) {
        //修改设备状态
        activity.changeProbeState(deviceSeq, activity.factoryId, activity.probeState);
    }
}
