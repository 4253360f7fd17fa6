/*
 * Posted after the camera opens successfully; it calls initCamera on the fragment that ran the
 * open task.
 */
package com.zenvavik.apmanager.fragment;

class DeviceSeqScanReadyTask implements Runnable {

    final DeviceSeqScanCameraOpenTask opener;

    DeviceSeqScanReadyTask(DeviceSeqScanCameraOpenTask opener) {
        this.opener = opener;
    }

    @Override
    public void run() {
        opener.fragment.initCamera();
    }
}
