/*
 * Shows the logged-in user's name and formatted id on the profile screen and handles its menu
 * entries. initView binds the annotated views, hides the toolbar's navigation icon and fills the
 * user fields when a stored login exists. Tapping exit opens a confirmation dialog, and its option
 * calls exit. exit asks the server to end the session and then sends the user to the login view
 * whether the request succeeds or fails. The other bound entries only show an "in development"
 * message.
 */
package com.torlara.vrfamily.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.http.AnimCallback;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.LoginInfo;
import com.torlara.vrfamily.model.Tip;
import com.torlara.vrfamily.util.LoginDispatcher;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;
import com.xcheng.view.controller.EasyFragment;
import com.xcheng.view.controller.dialog.BottomOptionDialog;
import com.xcheng.view.controller.dialog.SimpleSelectListener;
import com.xcheng.view.util.LocalDisplay;

public class MineFragment extends EasyFragment {

    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.tv_userId)
    TextView tvUserId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Fields annotated with BindView stay null until this call, so nothing earlier in initView
        // may use them.
        ButterKnife.bind(this, getView());

        Toolbar toolbar = findViewById(R.id.ev_id_toolBar);
        toolbar.setNavigationIcon(null);

        LoginInfo info = LoginInfo.getLoginInfo();
        // With no stored login the name and id views keep whatever text the layout gives them.
        if (info != null) {
            tvUserName.setText(info.getName());
            tvUserId.setText(info.formatId());
        }
    }

    @OnClick({R.id.tv_exit, R.id.tv_about_us, R.id.tv_set_up, R.id.tv_service, R.id.tv_notice})
    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_exit) {
            // Logging out needs a confirmation: the dialog has a single red option, so its
            // position is ignored and any selection calls exit.
            new BottomOptionDialog.Builder(getContext())
                    .optionTexts("确认退出")
                    .optionTextColor(Color.RED)
                    .optionHeight(LocalDisplay.dp2px(60))
                    .onSelectListener(new SimpleSelectListener() {
                        @Override
                        public void onOptionSelect(View v, int pos) {
                            exit();
                        }
                    }).show();
        } else {
            showMessage("开发中...");
        }

    }

    private void exit() {
        LoginInfo info = LoginInfo.getLoginInfo();
        // With no stored login there is nothing to log out on the server.
        if (info == null) {
            LoginDispatcher.EXIT.toLoginView(getActivity(), null);
            return;
        }
        // The request is tagged with this fragment's hashCode and uses the stored token to end the
        // session on the server.
        RetrofitManager.instance().create(VRService.class)
                .exit(info.getToken())
                .enqueue(hashCode(), new AnimCallback<Tip>(this) {
                    @Override
                    public void onSuccess(Call2<Tip> call, Tip tip) {
                        LoginDispatcher.EXIT.toLoginView(getActivity(), null);
                    }

                    @Override
                    public void onError(Call2<Tip> call, HttpError httpError) {
                        // A failed request is treated like a successful one, so the user still
                        // reaches the login view when the server cannot be reached.
                        LoginDispatcher.EXIT.toLoginView(getActivity(), null);
                    }
                });
    }
}
