/* Stand-in for umeng social's UMSocialService (4.x API), which Maven Central does not serve. The
 * real service hands the share to the WeChat client through WeChat's SDK, which cannot be had here,
 * so this one holds the configuration and reports every direct share as failed:
 * onStart, then onComplete with a non-200 code (NOT_SET_UP when the platform was removed or has no
 * handler, NOT_REACHABLE otherwise; both codes are this stand-in's own). */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

public class UMSocialService {

    public static final int NOT_SET_UP = -101;
    public static final int NOT_REACHABLE = 40000;

    private final SocializeConfig config = new SocializeConfig();
    private final SocializeEntity entity = new SocializeEntity();

    public SocializeConfig getConfig() {
        return config;
    }

    /**
     * The media is ignored here; the library's service keeps it as the content of later shares.
     */
    public void setShareMedia(UMediaObject media) {
    }

    public void directShare(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        listener.onComplete(platform, config.isReady(platform) ? NOT_REACHABLE : NOT_SET_UP, entity);
    }
}
