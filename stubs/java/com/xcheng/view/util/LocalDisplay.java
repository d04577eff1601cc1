/*
 * Stand-in for com.xcheng.view.util.LocalDisplay: unit conversion with the display's metrics.
 */
package com.xcheng.view.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public final class LocalDisplay {
    private static DisplayMetrics sMetrics;

    private LocalDisplay() {
    }

    public static void init(Context context) {
        sMetrics = context.getResources().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, sMetrics));
    }

    public static float convert(int unit, float value, Context context) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }
}
