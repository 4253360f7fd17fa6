/* Stand-in for MPAndroidChart's YAxis (v2.1 API), which Maven Central does not serve: a value axis,
 * its range (from the data unless fixed) and its labels. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

import java.text.DecimalFormat;

public class YAxis extends AxisBase {

    private YAxisValueFormatter valueFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float axisMinValue;
    private Float axisMaxValue;
    private boolean startAtZero = true;

    public void setValueFormatter(YAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setLabelCount(int count, boolean force) {
        // Only a floor of 2 is kept here; the library's YAxis also caps the count at 25.
        this.labelCount = Math.max(2, count);
        this.forceLabels = force;
    }

    public void setAxisMinValue(float min) {
        this.axisMinValue = min;
    }

    public void setAxisMaxValue(float max) {
        this.axisMaxValue = max;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /** Returns {min, max} of the axis for data spanning dataMin..dataMax. */
    public float[] range(float dataMin, float dataMax) {
        float min = dataMin;
        float max = dataMax;
        if (startAtZero) {
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        float space = (max - min) * 0.1f;
        min = axisMinValue != null ? axisMinValue : (startAtZero && min == 0f ? 0f : min - space);
        max = axisMaxValue != null ? axisMaxValue : max + space;
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /** Label values: forced ones run evenly from min to max, the others on round steps. */
    public float[] labels(float min, float max) {
        if (forceLabels) {
            float[] values = new float[labelCount];
            for (int i = 0; i < labelCount; i++) {
                values[i] = min + (max - min) * i / (labelCount - 1);
            }
            return values;
        }
        double raw = (max - min) / (labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.ceil(raw / magnitude) * magnitude;
        double first = Math.ceil(min / step) * step;
        int n = (int) Math.floor((max - first) / step) + 1;
        float[] values = new float[Math.max(n, 0)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (float) (first + i * step);
        }
        return values;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) {
            return valueFormatter.getFormattedValue(value, this);
        }
        return new DecimalFormat("###,###,##0.#").format(value);
    }
}
