/*
 * Wires a RegisterActivity's input fields and click handlers to views found under a given root
 * view, and undoes that wiring in unbind. The constructor fills the activity's fields through
 * ButterKnife's Utils lookups, which throw if a required view is missing or has the wrong type. It
 * routes clicks from four views to the activity's single onClick. Each clickable view is kept in
 * its own field so unbind can detach its listener. A binding can be unbound once; a second call
 * throws.
 */
package com.torlara.vrfamily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlara.vrfamily.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind; null means the bindings were already cleared.
     */
    private RegisterActivity target;

    /**
     * Each of these four fields holds one click source so unbind can remove its listener.
     */
    private View view2131165436;
    private View view2131165308;
    private View view2131165283;
    private View view2131165428;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // This view is both a field and a click source, so it is looked up once and then cast to
        // TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode' and method 'onClick'");
        target.tvGetVerifyCode = Utils.castView(view, R.id.tv_getVerifyCode, "field 'tvGetVerifyCode'", TextView.class);
        view2131165436 = view;
        // All four listeners forward to the same onClick, so the activity must tell the clicks
        // apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_eye, "field 'mEyePwdCtrlView' and method 'onClick'");
        target.mEyePwdCtrlView = view;
        view2131165308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Submit and cancel are bound for clicks only; no activity field refers to them.
        view = Utils.findRequiredView(source, R.id.ev_id_submit, "method 'onClick'");
        view2131165283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        view2131165428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else so any later unbind call hits the guard above.
        this.target = null;

        target.etMobile = null;
        target.tvGetVerifyCode = null;
        target.etVerifyCode = null;
        target.etPassword = null;
        target.mEyePwdCtrlView = null;

        // Removing the listeners drops the references from these views back to the activity
        // through the anonymous listeners.
        view2131165436.setOnClickListener(null);
        view2131165436 = null;
        view2131165308.setOnClickListener(null);
        view2131165308 = null;
        view2131165283.setOnClickListener(null);
        view2131165283 = null;
        view2131165428.setOnClickListener(null);
        view2131165428 = null;
    }
}
