/* Stand-in for MPAndroidChart's PieDataSet (v2.1 API), which Maven Central does not serve: the
 * slices of a pie, the gap between them and how far a highlighted slice moves out. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {

    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Gap between slices, in degrees. */
    public void setSliceSpace(float degrees) {
        // Any value is kept here; the library clamps the gap to 0 through 45 degrees.
        this.sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Distance in dp a highlighted slice is moved out. */
    public void setSelectionShift(float shift) {
        this.selectionShift = shift;
    }

    public float getSelectionShift() {
        return selectionShift;
    }
}
