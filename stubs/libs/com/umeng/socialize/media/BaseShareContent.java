/* Stand-in for umeng social's share content base (4.x API), which Maven Central does not serve:
 * title, text, image and link of one share. */
package com.umeng.socialize.media;

public abstract class BaseShareContent implements UMediaObject {

    private String title;
    private String shareContent;
    private UMImage shareImage;
    private String targetUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareImage(UMImage shareImage) {
        this.shareImage = shareImage;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
