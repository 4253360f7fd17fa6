/*
 * Formats visitor type chart values as percentage labels without decimals.
 */
package com.zenvavik.apmanager.fragment.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class VisitorTypeValueFormatter implements ValueFormatter {
    final HisStatVistorTypeChartFragment fragment;

    VisitorTypeValueFormatter(HisStatVistorTypeChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        // The int cast cuts off the fraction, so 33.3 and 33.9 both show as "33%" and 0.4 as "0%".
        return (int) value + "%";
    }
}
