/*
 * Stand-in for MPAndroidChart (a chart renderer that no registry here serves): keeps the data,
 * settings, highlight and listener that the app uses, and draws nothing.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    boolean enabled = true;
    float textSize = 10f;
    int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Kept as given here; MPAndroidChart clamps to 6–24 and converts dp to pixels.
     */
    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
