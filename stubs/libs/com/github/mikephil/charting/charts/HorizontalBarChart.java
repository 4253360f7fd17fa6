/* Stand-in for MPAndroidChart's HorizontalBarChart (v2.1 API), which Maven Central does not serve:
 * a BarChart turned on its side. The x labels run up the left side (x index 0 at the bottom), the
 * bars grow to the right, the left value axis is drawn at the top and the right one at the bottom. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
