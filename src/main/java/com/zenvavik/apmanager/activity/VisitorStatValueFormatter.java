/*
 * Formats chart values as whole numbers by casting to int, which truncates toward zero: 3.9 shows
 * as 3 and -2.7 as -2; the entry, data set index and viewport are ignored.
 */
package com.zenvavik.apmanager.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class VisitorStatValueFormatter implements ValueFormatter{

    final VisitorStatActivity activity;
    VisitorStatValueFormatter(VisitorStatActivity activity){
        this.activity = activity;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf((int) value);
    }

}
