/*
 * Stand-in for com.xcheng.view.controller.EasyFragment: inflates getLayoutId(), then runs initView
 * and setListener, and calls onLazyLoad each time it becomes visible to the user.
 */
package com.xcheng.view.controller;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xcheng.view.EasyView;
import com.xcheng.view.util.ToastLess;

public abstract class EasyFragment extends Fragment implements ILoadingView, View.OnClickListener {
    private Dialog mLoadingDialog;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        setListener();
        if (getUserVisibleHint()) onLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) onLazyLoad();
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void setListener() {
    }

    protected void onLazyLoad() {
    }

    /**
     * Whether the view outlives onDestroyView; its requests then stay until the fragment goes.
     */
    public boolean cacheView() {
        return false;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) getView().findViewById(id);
    }

    @Override
    public void onClick(View v) {
    }

    public void showMessage(CharSequence message) {
        ToastLess.showToast(message);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = EasyView.getConfig().factory.createLoadingDialog(getContext(), null);
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null) mLoadingDialog.dismiss();
    }
}
