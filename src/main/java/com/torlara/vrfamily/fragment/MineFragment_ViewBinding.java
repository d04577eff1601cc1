/*
 * Binds MineFragment's two user text fields and routes clicks from five menu views to the
 * fragment's onClick, then undoes that wiring in unbind. There is only a constructor that takes an
 * explicit root view, and MineFragment passes its own root through ButterKnife.bind. A required
 * view that is missing under that root, or has the wrong type, makes the lookup throw. Each click
 * source is kept in a field so unbind can detach its listener. Unbinding twice throws.
 */
package com.torlara.vrfamily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torlara.vrfamily.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private MineFragment target;

    /**
     * One field per clickable menu view, needed only to clear its listener in unbind.
     */
    private View view2131165432;
    private View view2131165419;
    private View view2131165445;
    private View view2131165444;
    private View view2131165439;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
        target.tvUserId = Utils.findRequiredViewAsType(source, R.id.tv_userId, "field 'tvUserId'", TextView.class);
        // These five views get no fragment field; they are looked up only to attach a click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClick'");
        view2131165432 = view;
        // Every menu listener calls the same onClick, which tells them apart by the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onClick'");
        view2131165419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_up, "method 'onClick'");
        view2131165445 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
        view2131165444 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_notice, "method 'onClick'");
        view2131165439 = view;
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
        MineFragment target = this.target;
        // A second unbind fails here instead of dereferencing views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The text fields are nulled so the fragment no longer refers to views from a layout that
        // was unbound.
        target.tvUserName = null;
        target.tvUserId = null;

        // The listeners are cleared so the views no longer keep the fragment reachable through the
        // anonymous listeners.
        view2131165432.setOnClickListener(null);
        view2131165432 = null;
        view2131165419.setOnClickListener(null);
        view2131165419 = null;
        view2131165445.setOnClickListener(null);
        view2131165445 = null;
        view2131165444.setOnClickListener(null);
        view2131165444 = null;
        view2131165439.setOnClickListener(null);
        view2131165439 = null;
    }
}
