/* Stand-in for umeng social's SocializeConfig (4.x API), which Maven Central does not serve: the
 * platforms a share service offers (all, until some are removed), and the platforms whose handler
 * has been added to the SDK. */
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class SocializeConfig {

    /** Platforms whose handler was added, for every service. */
    private static final Set<SHARE_MEDIA> handlers = EnumSet.noneOf(SHARE_MEDIA.class);

    private final List<SHARE_MEDIA> platforms = new ArrayList<>(Arrays.asList(SHARE_MEDIA.values()));

    public void removePlatform(SHARE_MEDIA... media) {
        platforms.removeAll(Arrays.asList(media));
    }

    public static void addHandler(SHARE_MEDIA platform) {
        handlers.add(platform);
    }

    /** Offered by this service and set up with a handler. */
    public boolean isReady(SHARE_MEDIA platform) {
        return platforms.contains(platform) && handlers.contains(platform);
    }
}
