/*
 * Connects WorkoutFragment's annotated fields and click handler to views in its inflated layout.
 * The constructor looks up each view by id, assigns it to the fragment's field, and gives both
 * arrow buttons a click listener that calls the fragment's onClick. unbind reverses this. It may
 * run only once per binding, and a second call throws.
 */
package com.torlara.vrfamily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlara.vrfamily.R;

import ezy.ui.layout.LoadingLayout;

public class WorkoutFragment_ViewBinding implements Unbinder {
  private WorkoutFragment target;

  /**
   * These two views are kept so that unbind can remove their click listeners after the fragment's
   * fields are cleared.
   */
  private View ivLastView;
  private View ivNextView;

  @UiThread
  public WorkoutFragment_ViewBinding(final WorkoutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_last, "field 'ivLast' and method 'onClick'");
    target.ivLast = view;
    ivLastView = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, so a quick double tap asks the presenter only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = view;
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.vr_loadingLayout, "field 'loadingLayout'", LoadingLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ev_id_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLast = null;
    target.ivNext = null;
    target.loadingLayout = null;
    target.mSmartRefreshLayout = null;

    // The listeners are removed so the arrow views no longer hold onto the fragment.
    ivLastView.setOnClickListener(null);
    ivLastView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
  }
}
