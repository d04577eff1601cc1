/*
 * Reads and writes the private "vr_family" SharedPreferences through AppInfo's context, so
 * AppInfo.init must run first. putBean stores an object as a JSON string under its key using
 * toJson, and getBean reads it back with the same TypeToken.
 */
package com.torlara.vrfamily.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * SharedPreferences 存取，对象以 Gson 保存
 */
public final class SPUtils {
    private static final Gson GSON = new Gson();

    private SPUtils() {
    }

    private static SharedPreferences sp() {
        return AppInfo.getContext().getSharedPreferences("vr_family", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, and the new value can be read at once.
        sp().edit().putString(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static <T> void putBean(String key, T bean, TypeToken<T> typeToken) {
        putString(key, GSON.toJson(bean, typeToken.getType()));
    }

    public static <T> T getBean(String key, TypeToken<T> typeToken) {
        String json = getString(key, null);
        // A missing key returns null without calling Gson.
        return json == null ? null : GSON.<T>fromJson(json, typeToken.getType());
    }
}
