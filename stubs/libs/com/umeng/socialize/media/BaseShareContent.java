/* Stand-in for umeng social's share content base (4.x API), which Maven Central does not serve:
 * title, text, image and link of one share, which no share here sends. */
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    /**
     * These setters drop their values, unlike the library's share content, which keeps them for
     * the share.
     */
    public void setTitle(String title) {
    }

    public void setShareContent(String shareContent) {
    }

    public void setShareImage(UMImage shareImage) {
    }

    public void setTargetUrl(String targetUrl) {
    }
}
