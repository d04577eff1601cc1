/*
 * Registration screen: it sends the mobile number to LoginPresenter to request a verification
 * code, and on submit passes mobile, code and password to the presenter's register call. It also
 * toggles password visibility and closes on cancel.
 */
package com.torlara.vrfamily.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.mvp.contract.Login;
import com.torlara.vrfamily.mvp.presenter.LoginPresenter;
import com.xcheng.retrofit.HttpError;
import com.xcheng.view.controller.EasyActivity;

/**
 * 注册
 */
public class RegisterActivity extends EasyActivity implements Login.View {
    private LoginPresenter mLoginPresenter;

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    View mEyePwdCtrlView;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tv_getVerifyCode)
    TextView tvGetVerifyCode;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ButterKnife.bind(this);
        // One presenter serves both the code request and the register request.
        mLoginPresenter = new LoginPresenter(this);
    }

    @Override
    @OnClick({R.id.iv_eye, R.id.tv_cancel, R.id.ev_id_submit, R.id.tv_getVerifyCode})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ev_id_submit) {
            String mobile = etMobile.getText().toString();
            String password = etPassword.getText().toString();
            String verifyCode = etVerifyCode.getText().toString();
            // Argument order is mobile, verification code, password, which differs from the order
            // the fields are read above.
            mLoginPresenter.register(mobile, verifyCode, password);

        } else if (v.getId() == R.id.iv_eye) {
            // The selected state flips each tap; a previously selected eye masks the password
            // again, otherwise it shows as plain text.
            boolean selected = mEyePwdCtrlView.isSelected();
            mEyePwdCtrlView.setSelected(!selected);
            etPassword.setInputType(selected ?
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_getVerifyCode) {
            // The code request uses whatever is in the mobile field at the moment of the tap.
            mLoginPresenter.getVerifyCode(etMobile.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void loginSuccess() {
    }

    @Override
    public void httpFailed(HttpError error) {
    }
}
