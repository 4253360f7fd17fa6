/*
 * Turns duration chart values into percentage labels for the charting library.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class DurationValueFormatter implements ValueFormatter {
    final HisStatDurationChartFragment fragment;

    DurationValueFormatter(HisStatDurationChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The "#0.00" pattern keeps at least one integer digit and exactly two decimals, so 0.5
        // becomes "0.50%" and 3.14159 becomes "3.14%".
        return new DecimalFormat("#0.00").format(value) + "%";
    }
}
