/*
 * Drives login, verification-code and registration requests against VRService for a Login.View.
 * The code and registration methods first check their inputs and reject bad ones with showMessage,
 * before any network call. Otherwise each method queues a request with tag() and an AnimCallback
 * bound to the view. On login success the login name and the returned LoginInfo are stored and the
 * stored password is cleared. The code and registration calls report back only through messages.
 */
package com.torlara.vrfamily.mvp.presenter;

import android.support.annotation.NonNull;

import com.orhanobut.logger.Logger;
import com.torlara.vrfamily.http.AnimCallback;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.LoginInfo;
import com.torlara.vrfamily.model.Tip;
import com.torlara.vrfamily.mvp.BasePresenter;
import com.torlara.vrfamily.mvp.contract.Login;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;

public class LoginPresenter extends BasePresenter<Login.View> implements Login.Presenter {
    @Override
    public void login(final String loginName, final String password) {
        // Login does no local validation of name or password; any error goes to the view's
        // httpFailed.
        RetrofitManager.instance()
                .create(VRService.class)
                .login(loginName, password)
                .enqueue(tag(),new AnimCallback<LoginInfo>(getView()) {
                                       @Override
                                       public void onSuccess(Call2<LoginInfo> call, LoginInfo loginInfo) {
                                           // The stores run before loginSuccess, so the view
                                           // already sees the new login state when it reacts.
                                           LoginInfo.saveLoginName(loginName);
                                           LoginInfo.savePassword(null); //不保存密码
                                           LoginInfo.saveLoginInfo(loginInfo);
                                           getView().loginSuccess();
                                       }

                                       @Override
                                       public void onError(Call2<LoginInfo> call, HttpError error) {
                                           getView().httpFailed(error);
                                       }
                                   }
                );
    }

    @Override public void getVerifyCode(String loginName) {
        // A login name must be exactly 11 characters; null or any other length stops here with a
        // format message and sends no request.
        if (loginName == null || loginName.length() != 11) {
            showMessage("手机号码格式不正确");
            return;
        }
        RetrofitManager.instance().create(VRService.class)
                .getVerifyCode(loginName)
                .enqueue(tag(), new AnimCallback<Boolean>(getView()) {
                    // Only a true result shows a message, and false gives no feedback here.
                    // onError is not overridden, so failures are left to AnimCallback.
                    @Override public void onSuccess(Call2<Boolean> call, Boolean res) {
                        if (res) {
                            showMessage("验证码已发送成功");
                        }
                    }
                });
    }

    @Override
    public void checkVerifyCode(String loginName, String code) {
        if (loginName == null || loginName.length() != 11) {
            showMessage("手机号码格式不正确");
            return;
        }
        // The code must have at least 4 characters, and it is checked only after the phone number
        // has passed.
        if (code == null || code.length() < 4) {
            showMessage("验证码格式不正确");
            return;
        }
        RetrofitManager.instance().create(VRService.class)
                .checkVerifyCode(loginName, code)
                .enqueue(tag(), new AnimCallback<Boolean>(getView()) {
                    @Override public void onSuccess(Call2<Boolean> call, Boolean res) {
                        if (res) {
                            showMessage("验证成功");
                        }
                        // The raw result is logged at error level whether or not it was true.
                        Logger.e("response:" + res);
                    }
                });
    }

    @Override
    public void register(String loginName, String code, String password) {
        // The checks run in order: phone, then code, then password (at least 6 characters). Only
        // the first failing field's message is shown.
        if (loginName == null || loginName.length() != 11) {
            showMessage("手机号码格式不正确");
            return;
        }
        if (code == null || code.length() < 4) {
            showMessage("验证码格式不正确");
            return;
        }
        if (password == null || password.length() < 6) {
            showMessage("密码格式不正确");
            return;
        }
        RetrofitManager.instance().create(VRService.class)
                .register(loginName,code,password)
                .enqueue(tag(), new AnimCallback<Tip>(getView()) {
                    // The returned Tip is not read; any successful response shows the registration
                    // success message.
                    @Override public void onSuccess(Call2<Tip> call, Tip tip) {
                        showMessage("注册成功");
                    }
                });
    }

    public LoginPresenter(@NonNull Login.View view) {
        super(view);
    }
}
