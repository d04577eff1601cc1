/*
 * Parses and formats dates with four shared patterns, from second precision down to month
 * precision, all in the device's default locale. Each parseTo* and formatTo* method picks one
 * pattern and hands off to parse or format. Those two fall back to the day pattern when given a
 * null format.
 */
package com.torlara.vrfamily.util;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("WeakerAccess")
public class DateUtil {

    public static final SimpleDateFormat FORMAT_TO_SECOND = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public static final SimpleDateFormat FORMAT_TO_MIN = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public static final SimpleDateFormat FORMAT_TO_DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * This pattern has no day or time fields, so a date parsed with it lands on the first day of
     * the month at midnight.
     */
    public static final SimpleDateFormat FORMAT_TO_MONTH = new SimpleDateFormat("yyyy-MM", Locale.getDefault());



    @Nullable
    public static Date parseToSecond(String time) {
        return parse(time, FORMAT_TO_SECOND);
    }

    @Nullable
    public static Date parseToMin(String time) {
        return parse(time, FORMAT_TO_MIN);
    }

    @Nullable
    public static Date parseToDay(String time) {
        return parse(time, FORMAT_TO_DAY);
    }

    @Nullable
    public static Date parseToMonth(String time) {
        return parse(time, FORMAT_TO_MONTH);
    }

    @Nullable
    public static Date parse(String time, @Nullable SimpleDateFormat format) {
        // Text that does not match the pattern is logged and gives null instead of an exception,
        // so callers must check the result.
        try {
            if (format != null)
                return format.parse(time);
            else return FORMAT_TO_DAY.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String formatToSecond(Date date) {
        return format(date, FORMAT_TO_SECOND);
    }

    public static String formatToMin(Date date) {
        return format(date, FORMAT_TO_MIN);
    }

    public static String formatToDay(Date date) {
        return format(date, FORMAT_TO_DAY);
    }

    public static String formatToMonth(Date date) {
        return format(date, FORMAT_TO_MONTH);
    }

    /**
     * Mirrors the fallback in parse: a null format produces yyyy-MM-dd output.
     */
    public static String format(Date date, @Nullable SimpleDateFormat format) {
        if (format != null)
            return format.format(date);
        else return FORMAT_TO_DAY.format(date);
    }
}
