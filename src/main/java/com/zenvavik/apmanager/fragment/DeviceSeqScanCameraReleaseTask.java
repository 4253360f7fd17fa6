/*
 * Quits the scan handler synchronously before closing the camera driver, so the handler has
 * finished before the camera is closed.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.qrcode.camera.CameraHelper;

class DeviceSeqScanCameraReleaseTask implements Runnable {

    final DeviceSeqScanFragment fragment;

    DeviceSeqScanCameraReleaseTask(DeviceSeqScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.scanHandler != null) {
            fragment.scanHandler.quitSynchronously();
            // Nulling the field lets a repeated release skip the quit step.
            fragment.scanHandler = null;
        }

        CameraHelper.get().closeDriver();
    }
}
