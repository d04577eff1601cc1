/*
 * Stand-in for com.xcheng.retrofit.Callback2: onStart, then onSuccess or onError (or onCancel),
 * then onFinish, all on the main thread.
 */
package com.xcheng.retrofit;

public abstract class Callback2<T> {
    public void onStart(Call2<T> call2) {
    }

    public abstract void onSuccess(Call2<T> call2, T response);

    public abstract void onError(Call2<T> call2, HttpError error);

    public void onCancel(Call2<T> call2) {
    }

    public void onFinish(Call2<T> call2) {
    }
}
