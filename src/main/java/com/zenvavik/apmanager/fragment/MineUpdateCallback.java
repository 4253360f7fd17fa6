/*
 * Update callback that drives the fragment's UI: a progress dialog while checking, and toasts for
 * check and download outcomes. A download dialog is held in logoutDialog, and its presence, along
 * with isDownloading, marks a download in progress.
 */
package com.zenvavik.apmanager.fragment;

import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.update.UpdateUiCallback;

class MineUpdateCallback implements UpdateUiCallback{

    final MineFragment fragment;

    MineUpdateCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChecking() {
        fragment.showProgressDialog("正在检测新版本");
    }

    @Override
    public void onResultCode(int result) {
        // Any result other than 1 or 2 only closes the checking dialog, with no toast.
        fragment.dismissProgressDialog();

        // 2: 已是最新版本，1: 检测失败
        if(result == 2) {
            fragment.showToast(fragment.getString(R.string.auto_update_check_result_latest));

        } else if(result == 1){
            fragment.showToast(fragment.getString(R.string.auto_update_check_result_failed));
        }
    }

    @Override
    public void onProgress(int receiveSize) {
        // The download dialog is built only on the first progress report; later reports just
        // update it. It shows determinate progress with a maximum of 100.
        if(fragment.logoutDialog == null) {
            fragment.isDownloading = true;

            fragment.logoutDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity())
                    .title("版本升级")
                    .content("正在下载安装包，请稍候")
                    .progress(false, 100, true)
                    .cancelable(true)
                    .showListener(new SelectOnShowListener(this, receiveSize))
                    .show();
        }

        fragment.logoutDialog.setProgress(receiveSize);
    }

    @Override
    public boolean onFinish(int result) {
        fragment.isDownloading = false;

        if(fragment.logoutDialog != null) {
            fragment.logoutDialog.dismiss();
            // Clearing the field lets the next download build a fresh dialog.
            fragment.logoutDialog = null;
        }

        // 2: 下载失败，3: 存储不可用
        if(result == 2) {
            fragment.showToast("下载失败，请重试");

        } else if(result == 3) {
            fragment.showToast("手机存储无法使用");
        }

        return false;
    }
}
