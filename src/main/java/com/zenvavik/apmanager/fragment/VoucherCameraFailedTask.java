/*
 * Posted when the camera fails to open for VoucherSeqScanFragment. It stops decoding and the
 * viewfinder animation, then shows a message in tvLoading.
 */
package com.zenvavik.apmanager.fragment;

class VoucherCameraFailedTask implements Runnable {

    final VoucherCameraOpenTask opener;

    VoucherCameraFailedTask(VoucherCameraOpenTask opener) {
        this.opener = opener;
    }

    @Override
    public void run() {
        // If either view is null, the task returns without touching anything.
        if (opener.fragment.viewfinderView == null || opener.fragment.tvLoading == null) {
            return;
        }
        // 开权限失败，关闭扫描器
        opener.fragment.stopDecoding();
        opener.fragment.viewfinderView.stopScanAnimation();

        // 显示信息，指引用户重新允许权限或者关闭当前界面
        opener.fragment.tvLoading.setText("请检查相机权限或退出重试");

    }
}
