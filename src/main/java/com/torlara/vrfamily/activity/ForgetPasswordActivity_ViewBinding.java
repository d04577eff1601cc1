/*
 * Wires ForgetPasswordActivity's views and clicks: the constructor looks up the two EditTexts and
 * the eye view by id and routes clicks on the eye, submit and cancel views to the activity's
 * onClick through debouncing listeners. unbind reverses this by nulling the activity's fields and
 * removing each listener, and may run only once.
 */
package com.torlara.vrfamily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlara.vrfamily.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View view2131165308;
    private View view2131165283;
    private View view2131165428;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is absent or the view is of the wrong type; the quoted
        // text names the field in that error.
        target.etLoginName = Utils.findRequiredViewAsType(source, R.id.etLoginName, "field 'etLoginName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mEyePwdCtrlView' and method 'onClick'");
        target.mEyePwdCtrlView = view;
        // Each clicked view is kept in its own field so unbind can detach its listener later.
        view2131165308 = view;
        // A debouncing listener ignores clicks that arrive before the main thread has handled the
        // previous one, so a fast double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ev_id_submit, "method 'onClick'");
        view2131165283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131165428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etLoginName = null;
        target.etPassword = null;
        target.mEyePwdCtrlView = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view2131165308.setOnClickListener(null);
        view2131165308 = null;
        view2131165283.setOnClickListener(null);
        view2131165283 = null;
        view2131165428.setOnClickListener(null);
        view2131165428 = null;
    }
}
