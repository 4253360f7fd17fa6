/*
 * Converts sp and dp to pixels with the display metrics of the context copied from
 * AppLocation.context when the class loads, so that field must already be set by then. Adding 0.5
 * before truncation rounds, e.g. 3 dp at density 1.5 gives 5 px.
 */
package com.zenvavik.apmanager.util;

import android.content.Context;

import com.zenvavik.apmanager.AppLocation;

public class DensityUtil {
    
    public static final Context context = AppLocation.context;

    public static int sp2px(float spValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
    
    public static int dp2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
}
