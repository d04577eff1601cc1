/*
 * Lifecycle pair every presenter implements; BasePresenter leaves both empty.
 */
package com.torlara.vrfamily.mvp;

public interface IBasePresenter {

    void start();

    void stop();
}
