/*
 * Labels Y axis values as whole numbers by truncating toward zero, so 2.9 shows as 2 and -1.5 as
 * -1.
 */
package com.zenvavik.apmanager.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

final class IntValueFormatter implements YAxisValueFormatter {
    @Override
    public String getFormattedValue(float value, YAxis yAxis) {
        return String.valueOf((int) value);
    }
}
