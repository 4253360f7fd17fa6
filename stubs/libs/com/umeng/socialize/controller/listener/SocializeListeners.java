/* Stand-in for umeng social's SocializeListeners (4.x API), which Maven Central does not serve: the
 * listener of a share, told when it starts and how it ended (200 is success). */
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

public class SocializeListeners {

    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity);
    }
}
