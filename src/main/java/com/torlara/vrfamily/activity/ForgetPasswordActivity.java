/*
 * Screen using the forget-password layout that, as coded, signs the user in: it pre-fills the last
 * account name, checks that account and password are non-empty and hands them to LoginPresenter.
 * The presenter answers through Login.View: loginSuccess forwards to the LoginDispatcher read from
 * the launching intent, httpFailed shows a failure message. On open it clears cached credentials
 * and stores no password, and the eye icon toggles password visibility.
 */
package com.torlara.vrfamily.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.model.LoginInfo;
import com.torlara.vrfamily.mvp.contract.Login;
import com.torlara.vrfamily.mvp.presenter.LoginPresenter;
import com.torlara.vrfamily.util.LoginDispatcher;
import com.xcheng.retrofit.HttpError;
import com.xcheng.view.controller.EasyActivity;

/**
 * 忘记密码
 */
public class ForgetPasswordActivity extends EasyActivity implements Login.View {
    private LoginPresenter mLoginPresenter;
    private LoginDispatcher mLoginDispatcher;

    @BindView(R.id.etLoginName)
    EditText etLoginName;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    View mEyePwdCtrlView;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding must happen before the EditTexts are used below; they are null until then.
        ButterKnife.bind(this);

        etLoginName.setText(LoginInfo.getLoginName());
        // Puts the cursor after the pre-filled name, e.g. a 5-character name puts it at index 5.
        etLoginName.setSelection(etLoginName.getText().length());

        mLoginPresenter = new LoginPresenter(this);

        // The dispatcher comes from the intent that started this screen and decides where
        // loginSuccess leads; its text is shown at once as a message.
        mLoginDispatcher = LoginDispatcher.findDispatcher(getIntent());

        showMessage(mLoginDispatcher.getText());
        // The saved name was already read above, which must come before this wipe.
        LoginInfo.clear(); //清除缓存账号密码
        LoginInfo.savePassword(null); //不保存密码
    }

    @Override
    @OnClick({R.id.iv_eye, R.id.tv_cancel, R.id.ev_id_submit})
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.ev_id_submit) {
            String loginName = etLoginName.getText().toString();
            String loginPassword = etPassword.getText().toString();

            // Checks run in order, so only the first empty field is reported and no request is
            // sent.
            if (TextUtils.isEmpty(loginName)) {
                showMessage("账号不能为空");
                return;
            }
            if (TextUtils.isEmpty(loginPassword)) {
                showMessage("密码不能为空");
                return;
            }

            mLoginPresenter.login(loginName, loginPassword);

        } else if (v.getId() == R.id.iv_eye) {
            // Selected state tracks visibility: if it was selected the password goes back to
            // masked, otherwise it becomes visible text.
            boolean selected = mEyePwdCtrlView.isSelected();
            mEyePwdCtrlView.setSelected(!selected);
            etPassword.setInputType(selected ?
                    InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                    : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else if (v.getId() == R.id.tv_cancel) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void loginSuccess() {
        Bundle data = new Bundle();
        // KEY_FROM_LOGIN marks the result bundle as coming from a login for the dispatcher.
        data.putBoolean(LoginDispatcher.KEY_FROM_LOGIN, true);
        mLoginDispatcher.loginSuccess(this, data);
    }

    @Override
    public void httpFailed(HttpError error) {
        showMessage("登录失败");
    }
}
