/*
 * Holds the application Context for the whole process. init keeps getApplicationContext() rather
 * than the context passed in, and getContext returns null until init has run.
 */
package com.torlara.vrfamily.util;

import android.content.Context;

/**
 * 保存 Application 的 Context，供工具类使用
 */
public final class AppInfo {
    private static Context sContext;

    private AppInfo() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
