/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    float axisMaximum = Float.NaN, axisMinimum = Float.NaN, granularity = 1f;
    int labelCount = 6, gridColor;
    boolean drawGridLines = true;
    IAxisValueFormatter valueFormatter;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /**
     * Kept as given here; MPAndroidChart clamps the count to between 2 and 25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
