/*
 * Formats the bar chart's left-axis values as the truncated integer plus %, so 99.9 shows as 99%
 * and -0.5 as 0%.
 */
package com.zenvavik.apmanager.util;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * 设置比值显示百分比格式
 */
final class PercentValueFormatter implements YAxisValueFormatter {

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        return (int) v + "%";
    }
}
