/* Stand-in for MPAndroidChart's ValueFormatter (v2.1 API), which Maven Central does not serve: turns
 * the value of an entry into the text drawn next to it. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface ValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
