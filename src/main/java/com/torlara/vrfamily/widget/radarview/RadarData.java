/*
 * Settings for one radar series: values on RadarView's 0 to 10 scale, a fill colour, and optional
 * text for each vertex. RadarView reads the package-private fields directly in onDraw, and it
 * holds the value list passed in, not a copy. Value text is drawn only when enabled, and only for
 * indices present in both lists.
 */
package com.torlara.vrfamily.widget.radarview;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * 雷达图的一组数据，每个顶点一个值
 */
public class RadarData {
    final List<Float> value;
    List<String> valueText = new ArrayList<>();
    boolean valueTextEnable;
    int valueTextColor = Color.GRAY;
    /**
     * In pixels, as passed straight to Paint.setTextSize, unlike RadarView's labels, which are
     * scaled from dp.
     */
    float valueTextSize = 30f;
    int color = Color.BLUE;

    public RadarData(List<Float> value) {
        this.value = value;
    }

    public void setValueText(List<String> valueText) {
        this.valueText = valueText;
    }

    public void setValueTextEnable(boolean enable) {
        valueTextEnable = enable;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
