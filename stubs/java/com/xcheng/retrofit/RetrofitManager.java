/*
 * Stand-in for com.xcheng.retrofit.RetrofitManager: holds the app's Retrofit and the enqueued
 * calls by tag, so that cancel(tag) ends every call of that tag.
 */
package com.xcheng.retrofit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class RetrofitManager {
    private static Retrofit sRetrofit;
    private static final Map<Object, List<Call<?>>> CALLS = new HashMap<>();

    private RetrofitManager() {
    }

    public static void create(Retrofit retrofit) {
        sRetrofit = retrofit;
    }

    public static Retrofit instance() {
        return sRetrofit;
    }

    public static synchronized void cancel(Object tag) {
        List<Call<?>> calls = CALLS.remove(tag);
        if (calls == null) return;
        for (Call<?> call : calls) {
            call.cancel();
        }
    }

    static synchronized void add(Object tag, Call<?> call) {
        List<Call<?>> calls = CALLS.get(tag);
        if (calls == null) CALLS.put(tag, calls = new ArrayList<>());
        calls.add(call);
    }

    static synchronized void remove(Object tag, Call<?> call) {
        List<Call<?>> calls = CALLS.get(tag);
        if (calls != null && calls.remove(call) && calls.isEmpty()) CALLS.remove(tag);
    }
}
