/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Draws nothing, unlike MPAndroidChart, which renders the axes, legend, values and highlight. The
 * settings stored below are kept but never used for drawing.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    private T mData;
    private Highlight mHighlight;
    private IMarker mMarker;
    private OnChartValueSelectedListener mListener;
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    boolean highlightPerDragEnabled = true, pinchZoom, doubleTapToZoomEnabled = true, drawGridBackground;
    int maxVisibleValueCount, animationMillisY;
    float extraTopOffset, extraBottomOffset, extraLeftOffset, extraRightOffset;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
    }

    public void clearValues() {
        setData(null);
    }

    public Highlight getHighlight() {
        return mHighlight;
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(new Highlight(x, dataSetIndex));
    }

    /**
     * Highlights the entry at the highlight's x (refreshing the marker and telling the listener), or,
     * for null or an x with no entry, clears the highlight and calls onNothingSelected.
     */
    public void highlightValue(Highlight h) {
        Entry e = null;
        if (h != null && mData != null && h.getDataSetIndex() < mData.getDataSetCount()) {
            e = mData.getDataSetByIndex(h.getDataSetIndex()).getEntryForXValue(h.getX());
        }
        mHighlight = e == null ? null : h;
        if (e == null) {
            if (mListener != null) mListener.onNothingSelected();
        } else {
            if (mMarker != null) mMarker.refreshContent(e, h);
            if (mListener != null) mListener.onValueSelected(e, h);
        }
        invalidate();
    }

    /**
     * Entries stand side by side over the width, one slot per x value; a tap selects the entry
     * whose slot it falls in, or nothing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lifted finger selects anything. Unlike the library, dragging, pinch zoom and
        // double-tap zoom are not handled here, so the flags set below have no effect.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        IDataSet<? extends Entry> set = mData == null || mData.getDataSetCount() == 0 ? null : mData.getDataSetByIndex(0);
        if (set == null || set.getEntryCount() == 0 || getWidth() == 0) return true;
        float minX = set.getEntryForIndex(0).getX();
        float maxX = set.getEntryForIndex(set.getEntryCount() - 1).getX();
        float x = minX - 0.5f + event.getX() / getWidth() * (maxX - minX + 1);
        highlightValue(Math.round(x), 0);
        return true;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public void setExtraLeftOffset(float offset) {
        extraLeftOffset = offset;
    }

    public void setExtraRightOffset(float offset) {
        extraRightOffset = offset;
    }

    /**
     * Only records the duration. The library animates the values rising along y over that time,
     * but this stub redraws nothing.
     */
    public void animateY(int durationMillis) {
        animationMillisY = durationMillis;
    }
}
