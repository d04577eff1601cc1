/*
 * Stand-in for com.xcheng.retrofit.Utils: the two helpers that the app calls.
 */
package com.xcheng.retrofit;

import java.util.Collection;

public final class Utils {
    private Utils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> T defValueIfNull(T value, T defValue) {
        return value != null ? value : defValue;
    }
}
