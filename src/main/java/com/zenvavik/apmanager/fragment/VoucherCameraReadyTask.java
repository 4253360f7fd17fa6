/*
 * Posted after the camera opens successfully; it calls startScanning on the voucher fragment.
 */
package com.zenvavik.apmanager.fragment;

class VoucherCameraReadyTask implements Runnable {

    final VoucherCameraOpenTask opener;

    VoucherCameraReadyTask(VoucherCameraOpenTask opener) {
        this.opener = opener;
    }

    @Override
    public void run() {
        opener.fragment.startScanning();
    }
}
