/*
 * Labels Y-axis values by truncating them to int and subtracting 100, so 35.7 shows as "-65" and 0
 * shows as "-100".
 */
package com.zenvavik.apmanager.activity;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

class ChannelYAxisFormatter implements YAxisValueFormatter {
  final ChannelActivity activity;

  ChannelYAxisFormatter(ChannelActivity activity) {
    this.activity = activity;
  }

  @Override public String getFormattedValue(float v, YAxis yAxis) {
    return String.valueOf(((int) v) - 100);
  }
}
