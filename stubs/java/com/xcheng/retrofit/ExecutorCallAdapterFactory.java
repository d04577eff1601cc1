/*
 * Stand-in for com.xcheng.retrofit.ExecutorCallAdapterFactory: adapts a service method that
 * returns Call2<T> to a Retrofit call, and delivers its outcome to a Callback2 on the main thread.
 */
package com.xcheng.retrofit;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ExecutorCallAdapterFactory extends CallAdapter.Factory {
    public static final ExecutorCallAdapterFactory INSTANCE = new ExecutorCallAdapterFactory();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ExecutorCallAdapterFactory() {
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != Call2.class) return null;
        final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, Call2<?>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Call2<?> adapt(Call<Object> call) {
                return new MainCall2<>(call);
            }
        };
    }

    static final class MainCall2<T> implements Call2<T> {
        private final Call<T> delegate;

        MainCall2(Call<T> delegate) {
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final Object tag, final Callback2<T> callback) {
            RetrofitManager.add(tag, delegate);
            callback.onStart(this);
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, final Response<T> response) {
                    deliver(tag, callback, response, null);
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    deliver(tag, callback, null, t);
                }
            });
        }

        private void deliver(final Object tag, final Callback2<T> callback,
                             final Response<T> response, final Throwable t) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    RetrofitManager.remove(tag, delegate);
                    if (delegate.isCanceled()) {
                        callback.onCancel(MainCall2.this);
                    } else if (response != null && response.isSuccessful()) {
                        callback.onSuccess(MainCall2.this, response.body());
                    } else {
                        callback.onError(MainCall2.this, toError(response, t));
                    }
                    callback.onFinish(MainCall2.this);
                }
            });
        }

        private static HttpError toError(Response<?> response, Throwable t) {
            if (t instanceof HttpError) return (HttpError) t;
            if (t instanceof IOException) return new HttpError("网络连接失败", t);
            if (t != null) return new HttpError("请求失败", t);
            return new HttpError("服务器错误(" + response.code() + ")", response.errorBody());
        }
    }
}
