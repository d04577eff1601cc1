/*
 * A request callback that toasts the error message on failure and, when given a loading view,
 * shows it in onStart and hides it in onFinish. With a null loading view, only the toast remains.
 */
package com.torlara.vrfamily.http;

import android.support.annotation.Nullable;

import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.view.controller.ILoadingView;
import com.xcheng.view.util.ToastLess;

public abstract class AnimCallback<T> extends UICallback<T> {

    private ILoadingView mLoadingView;

    public AnimCallback(@Nullable ILoadingView loadingView) {
        mLoadingView = loadingView;
    }

    @Override
    public void onError(Call2<T> call2, HttpError httpError) {
        ToastLess.showToast(httpError.msg);
    }

    @Override
    public void onStart(Call2<T> call2) {
        super.onStart(call2);
        if (mLoadingView != null) mLoadingView.showLoading();
    }

    @Override
    public void onFinish(Call2<T> call2) {
        super.onFinish(call2);
        if (mLoadingView != null) mLoadingView.hideLoading();
    }
}
