/*
 * Chart marker that shows the highlighted entry's y value, formatted by NumberUtil.format2f, in a
 * single TextView in the colour passed in, normally the chart's own colour.
 */
package com.torlara.vrfamily.widget;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.torlara.vrfamily.util.NumberUtil;

/**
 * 图表选中点的数值，用图表自己的颜色显示
 */
public class SportMarkerView extends MarkerView {
    private final TextView mValueView;

    public SportMarkerView(Context context, int color) {
        super(context);
        mValueView = new TextView(context);
        mValueView.setTextColor(color);
        addView(mValueView);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The text is set before the super call, which measures and lays out the marker, so the
        // new value's width is used.
        mValueView.setText(NumberUtil.format2f(e.getY()));
        super.refreshContent(e, highlight);
    }
}
