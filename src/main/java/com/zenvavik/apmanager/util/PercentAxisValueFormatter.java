/*
 * Formats the horizontal bar chart's right-axis values as the integer part followed by %, so 45.7
 * shows as 45%.
 */
package com.zenvavik.apmanager.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * 设置比值显示百分比格式
 */
final class PercentAxisValueFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return (int) v + "%";
    }
}
