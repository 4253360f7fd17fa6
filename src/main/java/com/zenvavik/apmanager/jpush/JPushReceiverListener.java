/*
 * Callbacks that JPushReceiver invokes, one per handled broadcast action. Each gets the original
 * context and intent, so implementations read the extras themselves.
 */
package com.zenvavik.apmanager.jpush;

import android.content.Context;
import android.content.Intent;

public interface JPushReceiverListener {
    void onConnectionChange(Context pContext, Intent pIntent);

    void onNotificationOpened(Context pContext, Intent pIntent);

    void onNotificationReceived(Context pContext, Intent pIntent);

    void onMessageReceived(Context pContext, Intent pIntent);

    void onRegistrationId(Context pContext, Intent pIntent);
}
