/* Stand-in for JPush's JPushInterface (2.x Android API), which Maven Central does not serve. The
 * real SDK keeps a connection to JPush's servers, which cannot be had here, so this one only reports
 * push as running and the tags as set (code 0 to the callback). The action and extra names are the
 * ones the SDK's broadcasts carry. */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

    public static void setDebugMode(boolean enabled) {
    }

    public static void init(Context context) {
    }

    /** Push is never stopped here: nothing stops it. */
    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }

    public static void setTags(Context context, Set<String> tagSet, TagAliasCallback callback) {
        // The callback runs at once on the calling thread, before setTags returns, while the SDK
        // answers only after its server replies.
        callback.gotResult(0, null, tagSet);
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }

    /**
     * The count is ignored, whereas the SDK keeps at most this many of its notifications shown.
     */
    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }
}
