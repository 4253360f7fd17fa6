/* Stand-in for MPAndroidChart's Entry (v2.1 API), which Maven Central does not serve: one value at
 * an x index, with an optional object the callers attach for the marker view. */
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;
    private Object data;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
