/* Stand-in for MPAndroidChart's ComponentBase (v2.1 API), which Maven Central does not serve: what
 * the legend and the axes share (shown or not, text colour and size). */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** Size in dp. */
    public void setTextSize(float size) {
        // The size is kept in dp with no limit here, while the library clamps it to 6–24 dp and
        // stores it in pixels.
        this.textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }
}
