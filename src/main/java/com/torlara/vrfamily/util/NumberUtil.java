/*
 * Formats numbers as plain decimal strings with two or three fraction digits, rounding half up,
 * through one shared NumberFormat in the default locale.
 */
package com.torlara.vrfamily.util;

import android.text.TextUtils;

import java.math.RoundingMode;
import java.text.NumberFormat;

@SuppressWarnings("WeakerAccess")
public class NumberUtil {

    private static final NumberFormat sFormat = NumberFormat.getInstance();

    /**
     * Every call resets all settings on the shared format, so the max passed here always takes
     * effect. The minimum stays at 2, so format3f(1.5) gives "1.50" and format2f(0.125) gives
     * "0.13". With grouping off, 12345.6 becomes "12345.60".
     */
    private static String format(double num, int max) {
        sFormat.setGroupingUsed(false);
        sFormat.setMaximumFractionDigits(max);
        sFormat.setMinimumFractionDigits(2);
        sFormat.setRoundingMode(RoundingMode.HALF_UP);
        return sFormat.format(num);
    }

    public static String format2f(double num) {
        return format(num, 2);
    }

    public static String format3f(double num) {
        return format(num, 3);
    }


    public static String format2f(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        try {
            return format(Double.parseDouble(num), 2);
        } catch (NumberFormatException ex) {
            // Text that cannot be parsed is returned unchanged instead of failing.
            return num;
        }
    }

    public static String format3f(String num) {
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        try {
            return format(Double.parseDouble(num), 3);
        } catch (NumberFormatException ex) {
            return num;
        }
    }
}
