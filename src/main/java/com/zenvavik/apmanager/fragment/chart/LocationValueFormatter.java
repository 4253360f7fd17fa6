/*
 * Labels location chart values as whole numbers with no percent sign.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class LocationValueFormatter implements ValueFormatter {
    final HisStatLocationChartFragment fragment;

    LocationValueFormatter(HisStatLocationChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The int cast drops the fraction toward zero, so 42.9 shows as "42" and -1.5 as "-1".
        return String.valueOf((int) value);
    }
}
