/*
 * Eight fixed colours parsed once when the class loads. A chart picks entry i as colors[i %
 * colors.length], so a ninth entry reuses the first colour.
 */
package com.zenvavik.apmanager;

import android.graphics.Color;

/**
 * Colours of chart slices and bars, in order; a chart with more entries starts over from the first.
 */
public class ChartColors {

    public static final int[] colors = {
            Color.parseColor("#4ABE25"), Color.parseColor("#3D9BF0"), Color.parseColor("#FF9500"),
            Color.parseColor("#FF3B30"), Color.parseColor("#AF52DE"), Color.parseColor("#5AC8FA"),
            Color.parseColor("#FFCC00"), Color.parseColor("#8E8E93")
    };
}
