/*
 * Decides login state by asking UserHolder for a user first and only then for its logged-in flag.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;

import com.zenvavik.apmanager.store.UserHolder;

public class DeviceUtil {

    /**
     * Also true after a restart: the saved user is loaded when none is held yet.
     */
    public static boolean isLoggedIn(Context context) {
        return UserHolder.getUser(context) != null && UserHolder.isLoggedIn();
    }
}
