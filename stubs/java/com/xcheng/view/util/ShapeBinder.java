/*
 * Stand-in for com.xcheng.view.util.ShapeBinder: builds a GradientDrawable (solid colour, stroke,
 * corner radius) and sets it as a view's background.
 */
package com.xcheng.view.util;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

public final class ShapeBinder {
    private final GradientDrawable drawable = new GradientDrawable();

    private ShapeBinder(int solidColor) {
        drawable.setColor(solidColor);
    }

    public static ShapeBinder with(int solidColor) {
        return new ShapeBinder(solidColor);
    }

    public ShapeBinder stroke(int color) {
        drawable.setStroke(LocalDisplay.dp2px(1), color);
        return this;
    }

    public ShapeBinder radius(float radius) {
        drawable.setCornerRadius(radius);
        return this;
    }

    public void drawableTo(View view) {
        ViewCompat.setBackground(view, drawable);
    }
}
