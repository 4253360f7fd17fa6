/* Stand-in for MPAndroidChart's BarEntry (v2.1 API), which Maven Central does not serve: the entry
 * of one bar. */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex) {
        super(val, xIndex);
    }
}
