/*
 * Reports a share's outcome as a toast. Status code 200 counts as success and also dismisses the
 * manager's share dialog; any other code shows a failure toast that includes the code.
 */
package com.zenvavik.apmanager.widget;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {

    final ShareManager manager;

    SharePostListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        if (stCode == 200) {
            Toast.makeText(manager.context, "分享成功", Toast.LENGTH_SHORT).show();
            // shareDialog is set in showDialog, so a success before the dialog has been opened
            // would find it null.
            manager.shareDialog.dismiss();
        } else {
            Toast.makeText(manager.context, "分享失败 : error code : " + stCode, Toast.LENGTH_SHORT).show();
        }
    }

}
