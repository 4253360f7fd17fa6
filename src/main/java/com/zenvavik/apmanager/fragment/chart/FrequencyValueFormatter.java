/*
 * Produces the percentage labels drawn on the frequency chart.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class FrequencyValueFormatter implements ValueFormatter {
    final HisStatFrequencyChartFragment fragment;

    FrequencyValueFormatter(HisStatFrequencyChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // A fresh DecimalFormat is built on each call; with two fixed decimals, 5 shows as "5.00%"
        // and 0.25 as "0.25%".
        return new DecimalFormat("#0.00").format(value) + "%";
    }
}
