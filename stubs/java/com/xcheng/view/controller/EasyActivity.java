/*
 * Stand-in for com.xcheng.view.controller.EasyActivity: sets the layout of getLayoutId(), then runs
 * initView and setListener; messages go to the global toast, loading to the Config's dialog.
 */
package com.xcheng.view.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.xcheng.view.EasyView;
import com.xcheng.view.R;
import com.xcheng.view.util.ToastLess;

public abstract class EasyActivity extends AppCompatActivity implements ILoadingView, View.OnClickListener {
    private Dialog mLoadingDialog;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        setListener();
    }

    public void initView(@Nullable Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    @Override
    public void onClick(View v) {
    }

    public Context getContext() {
        return this;
    }

    /**
     * Sets the navigation icon of the layout's toolbar (ev_id_toolBar), where it has one.
     */
    public void setNavigationIcon(@Nullable Drawable icon) {
        Toolbar toolbar = findViewById(R.id.ev_id_toolBar);
        if (toolbar != null) toolbar.setNavigationIcon(icon);
    }

    public void showMessage(CharSequence message) {
        ToastLess.showToast(message);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = EasyView.getConfig().factory.createLoadingDialog(this, null);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) onActivityResultOk(requestCode, data);
    }

    protected void onActivityResultOk(int requestCode, Intent data) {
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }
}
