/* Stand-in for JPush's BasicPushNotificationBuilder (2.x Android API), which Maven Central does not
 * serve: the look of push notifications (the status bar icon). */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;

    public BasicPushNotificationBuilder(Context context) {
    }
}
