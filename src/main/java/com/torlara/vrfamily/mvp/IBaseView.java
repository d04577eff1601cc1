/*
 * Adds a message call, meant for the UI thread, to ILoadingView's loading behavior.
 */
package com.torlara.vrfamily.mvp;

import android.support.annotation.UiThread;

import com.xcheng.view.controller.ILoadingView;

public interface IBaseView extends ILoadingView {
    @UiThread
    void showMessage(CharSequence message);
}
