/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
