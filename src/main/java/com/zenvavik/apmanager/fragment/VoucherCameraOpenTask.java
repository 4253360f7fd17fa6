/*
 * Opens the camera on the given surface through CameraHelper and records the outcome in the
 * fragment's cameraAvailable flag. It then posts VoucherCameraReadyTask on success or
 * VoucherCameraFailedTask otherwise to the fragment's handler.
 */
package com.zenvavik.apmanager.fragment;

import android.view.SurfaceHolder;

import com.zenvavik.qrcode.camera.CameraHelper;

import java.io.IOException;

class VoucherCameraOpenTask implements Runnable {

    final VoucherSeqScanFragment fragment;
    final SurfaceHolder holder;

    VoucherCameraOpenTask(VoucherSeqScanFragment fragment, SurfaceHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            CameraHelper.get().openDriver(holder);
            fragment.cameraAvailable = true;

        } catch (IOException | RuntimeException e) {
            // Both I/O and runtime failures from openDriver count as the camera being unavailable.
            fragment.cameraAvailable = false;

            e.printStackTrace();
        }

        if (fragment.cameraAvailable) {
            fragment.handler.post(new VoucherCameraReadyTask(this));

        } else {
            fragment.handler.post(new VoucherCameraFailedTask(this));
        }
    }
}
