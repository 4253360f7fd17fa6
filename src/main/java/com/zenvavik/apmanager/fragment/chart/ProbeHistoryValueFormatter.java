/*
 * Formats probe history chart values as whole-number percentage labels.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ProbeHistoryValueFormatter implements ValueFormatter {
    final HisStatProbeHistoryChartFragment fragment;

    ProbeHistoryValueFormatter(HisStatProbeHistoryChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // Casting to int truncates before the percent sign is added, so 99.9 shows as "99%", not
        // "100%".
        return (int) value + "%";
    }
}
