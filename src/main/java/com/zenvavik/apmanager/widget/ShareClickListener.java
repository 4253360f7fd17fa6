/*
 * Sends clicks on ShareManager's chat button to a WEIXIN direct share and clicks on its circle
 * button to a WEIXIN_CIRCLE share, with results going to the manager's post listener. Buttons are
 * matched by identity, and clicks from any other view do nothing.
 */
package com.zenvavik.apmanager.widget;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareClickListener implements View.OnClickListener {

    final ShareManager manager;

    ShareClickListener(ShareManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        if (v == manager.chatButton) {
            manager.socialService.directShare(manager.context, SHARE_MEDIA.WEIXIN, manager.postListener);
        }
        else if (v == manager.circleButton) {
            manager.socialService.directShare(manager.context, SHARE_MEDIA.WEIXIN_CIRCLE, manager.postListener);
        }
    }

}
