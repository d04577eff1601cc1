/*
 * Stand-in for com.xcheng.view.controller.ILoadingView: a screen that can show a loading state.
 */
package com.xcheng.view.controller;

public interface ILoadingView {
    void showLoading();

    void hideLoading();
}
