/*
 * Supplies a fully transparent drawable for use as a window background.
 */
package com.zenvavik.apmanager.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Window background of the sheet dialogs: transparent, so only the sheet shows.
 */
public class DialogBackground {

    public static Drawable newDrawable() {
        // A new drawable each call, so no two windows share one.
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
