/*
 * Base presenter that holds its view for subclasses; start and stop do nothing unless overridden,
 * and tag derives an int from the view's hashCode.
 */
package com.torlara.vrfamily.mvp;

import android.support.annotation.NonNull;
import android.text.TextUtils;

public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    private V mView;

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    public BasePresenter(@NonNull V view) {
        this.mView = view;
    }

    protected int tag() {
        return mView.hashCode();
    }

    public boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /**
     * Always returns false after passing msg to the view, so a boolean check can report and fail
     * in one return statement.
     */
    protected boolean showMessage(String msg) {
        mView.showMessage(msg);
        return false;
    }

    public V getView() {
        return mView;
    }
}
