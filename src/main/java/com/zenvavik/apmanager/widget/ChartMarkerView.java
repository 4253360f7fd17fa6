/*
 * Shows a chart marker above the highlighted point with a title and a value taken from the entry's
 * attached MarkerData. The marker is centred horizontally on the point and sits 2dp above it.
 */
package com.zenvavik.apmanager.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.zenvavik.apmanager.R;
import com.zenvavik.apmanager.util.DensityUtil;

public class ChartMarkerView extends MarkerView {

    private TextView titleView;
    private TextView valueView;

    public ChartMarkerView(Context context) {
        super(context, R.layout.layout_marker);
        titleView = (TextView) findViewById(R.id.textView1);
        valueView = (TextView) findViewById(R.id.textView2);
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The data is cast to MarkerData, so any other type attached to an entry throws; with no
        // data the marker keeps the text it showed last.
        Object data = e.getData();
        if (data != null) {
            MarkerData markerData = (MarkerData) data;
            titleView.setText(markerData.title);
            valueView.setText(markerData.value);
        }
    }

    @Override
    public int getXOffset(float xpos) {
        // For a 200px-wide marker this returns -100, which centres it over the point.
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // Negative full height plus a 2dp gap places the marker's bottom edge just above the
        // point.
        return -getHeight() - DensityUtil.dp2px(2.0F);
    }
}
