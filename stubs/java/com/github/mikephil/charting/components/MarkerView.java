/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {
    public MarkerView(Context context) {
        super(context);
    }

    /**
     * Empty here; MPAndroidChart's version measures and lays out the marker view.
     */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
    }
}
