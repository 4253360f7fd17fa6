/*
 * X-axis label formatter for ChannelActivity that shows one fixed text for any positive value and
 * an empty label for zero or negative values, so an entry at 0 has no label.
 */
package com.zenvavik.apmanager.activity;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

class ChannelXAxisFormatter implements ValueFormatter {
  final ChannelActivity activity;
  final String text;

  ChannelXAxisFormatter(ChannelActivity activity, String text) {
    this.activity = activity;
    this.text = text;
  }

  @Override
  public String getFormattedValue(float value, Entry entry, int i, ViewPortHandler viewPortHandler) {
    return value > 0 ? text : "";
  }
}
