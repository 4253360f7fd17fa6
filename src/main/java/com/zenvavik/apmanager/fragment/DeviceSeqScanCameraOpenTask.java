/*
 * Opens the camera on the given surface through CameraHelper and records the outcome in the
 * fragment's cameraAllowed flag. It then posts a follow-up to the fragment's handler:
 * DeviceSeqScanReadyTask on success, DeviceSeqScanFailedTask otherwise.
 */
package com.zenvavik.apmanager.fragment;

import android.view.SurfaceHolder;

import com.zenvavik.qrcode.camera.CameraHelper;

import java.io.IOException;

class DeviceSeqScanCameraOpenTask implements Runnable {

    final DeviceSeqScanFragment fragment;
    final SurfaceHolder holder;

    DeviceSeqScanCameraOpenTask(DeviceSeqScanFragment fragment, SurfaceHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            CameraHelper.get().openDriver(holder);
            fragment.cameraAllowed = true;

        } catch (IOException | RuntimeException e) {
            // Both I/O and runtime failures from openDriver count as the camera being unavailable.
            fragment.cameraAllowed = false;

            e.printStackTrace();
        }

        if (fragment.cameraAllowed) {
            fragment.handler.post(new DeviceSeqScanReadyTask(this));

        } else {
            fragment.handler.post(new DeviceSeqScanFailedTask(this));

        }
    }
}
