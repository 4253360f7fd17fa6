/* Stand-in for MPAndroidChart's YAxisValueFormatter (v2.1 API), which Maven Central does not serve:
 * turns a value axis label into text. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.YAxis;

public interface YAxisValueFormatter {

    String getFormattedValue(float value, YAxis yAxis);
}
