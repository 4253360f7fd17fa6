/* Stand-in for umeng social's SHARE_MEDIA (4.x API), which Maven Central does not serve: the share
 * platforms the project names. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * The library's enum names many more platforms, such as QQ, QZONE and SMS.
     */
    SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE
}
