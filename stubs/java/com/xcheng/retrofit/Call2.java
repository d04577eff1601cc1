/*
 * Stand-in for com.xcheng.retrofit.Call2 (an outside library that no registry serves): a Retrofit
 * call whose callback runs on the main thread and that RetrofitManager can cancel by tag.
 */
package com.xcheng.retrofit;

public interface Call2<T> {
    void enqueue(Object tag, Callback2<T> callback);
}
