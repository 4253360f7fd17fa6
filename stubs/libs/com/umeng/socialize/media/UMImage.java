/* Stand-in for umeng social's UMImage (4.x API), which Maven Central does not serve: an image to
 * share, given by its URL. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage implements UMediaObject {

    /**
     * The context and URL are dropped here; the library's image keeps the URL as the picture to
     * share.
     */
    public UMImage(Context context, String url) {
    }
}
