/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }
}
