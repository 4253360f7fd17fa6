/* Stand-in for umeng social's UMWXHandler (4.x API), which Maven Central does not serve: the WeChat
 * app id and secret for sharing to friends, or to the circle with setToCircle(true); addToSocialSDK
 * sets up that platform for the share services. */
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMWXHandler {

    private boolean toCircle;

    /**
     * The context, app id and secret are ignored here; the library's handler keeps them to reach
     * WeChat.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
        SocializeConfig.addHandler(toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN);
    }
}
