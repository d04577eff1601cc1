/*
 * Contract for login and registration: the presenter logs in, requests and checks verification
 * codes and registers, while the view has a login success callback and one failure callback shared
 * by all these requests.
 */
package com.torlara.vrfamily.mvp.contract;

import com.torlara.vrfamily.mvp.IBasePresenter;
import com.torlara.vrfamily.mvp.IBaseView;
import com.xcheng.retrofit.HttpError;

public class Login {
    public interface Presenter extends IBasePresenter {
        void login(String loginNo, String password);

        void checkVerifyCode(String mobile, String code);

        void register(String mobile, String code, String password);

        void getVerifyCode(String mobile);
    }

    public interface View extends IBaseView {
        void loginSuccess();

        void httpFailed(HttpError error);
    }
}
