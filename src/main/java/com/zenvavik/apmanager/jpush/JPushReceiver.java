/*
 * Broadcast receiver that routes JPush intents by action to one static listener, which
 * JPushHelper.init installs. Each dispatch helper does nothing while no listener is set, so
 * broadcasts that arrive before registration are dropped. Actions other than the five handled ones
 * are ignored.
 */
package com.zenvavik.apmanager.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance the system creates for a broadcast shares the same
     * handler; setListener replaces any earlier one.
     */
    private static JPushReceiverListener listener;

    private void dispatchRegistrationId(Context context, Intent intent) {
        if (listener != null) {
            listener.onRegistrationId(context, intent);
        }
    }

    public static void setListener(JPushReceiverListener pListener) {
        listener = pListener;
    }

    private void dispatchMessage(Context context, Intent intent) {
        if (listener != null) {
            listener.onMessageReceived(context, intent);
        }
    }

    private void dispatchNotification(Context context, Intent intent) {
        if (listener != null) {
            listener.onNotificationReceived(context, intent);
        }
    }

    private void dispatchNotificationOpened(Context context, Intent intent) {
        if (listener != null) {
            listener.onNotificationOpened(context, intent);
        }
    }

    private void dispatchConnectionChange(Context context, Intent intent) {
        if (listener != null) {
            listener.onConnectionChange(context, intent);
        }
    }

    @Override
    public void onReceive(Context pContext, Intent pIntent) {
        // A null intent is ignored. Each check calls equals on the SDK constant, so a null action
        // simply matches no branch.
        if (pIntent != null) {
            String action = pIntent.getAction();

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
                dispatchRegistrationId(pContext, pIntent);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
                dispatchMessage(pContext, pIntent);
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
                dispatchNotification(pContext, pIntent);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                dispatchNotificationOpened(pContext, pIntent);
            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(pIntent.getAction())) {
                dispatchConnectionChange(pContext, pIntent);
            }
        }
    }
}
