/*
 * Connects TrainFragment's annotated fields to the inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type and assigns it. It also routes clicks on the
 * history button to target.onClick through a debouncing listener and resolves the two colours from
 * the view's context. unbind nulls every view field and detaches the click listener; a second call
 * throws IllegalStateException because target is already cleared.
 */
package com.torlara.vrfamily.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torlara.vrfamily.R;
import com.torlara.vrfamily.widget.DashboardView;
import com.torlara.vrfamily.widget.radarview.RadarView;

import ezy.ui.layout.LoadingLayout;

public class TrainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private TrainFragment target;

  /**
   * Holds the history button so that unbind can remove the click listener set in the constructor.
   */
  private View view7f0700fd;

  @UiThread
  public TrainFragment_ViewBinding(final TrainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing from the layout,
    // so a layout change that drops a view breaks binding right away.
    target.mDashView = Utils.findRequiredViewAsType(source, R.id.dashView, "field 'mDashView'", DashboardView.class);
    target.tvPatName = Utils.findRequiredViewAsType(source, R.id.tv_patName, "field 'tvPatName'", TextView.class);
    target.tvPatId = Utils.findRequiredViewAsType(source, R.id.tv_patId, "field 'tvPatId'", TextView.class);
    target.tvScoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_score_level, "field 'tvScoreLevel'", TextView.class);
    target.ivUpOrDownLevel = Utils.findRequiredViewAsType(source, R.id.iv_up_or_down_level, "field 'ivUpOrDownLevel'", ImageView.class);
    target.tvCompareLevel = Utils.findRequiredViewAsType(source, R.id.tv_compare_level, "field 'tvCompareLevel'", TextView.class);
    target.tvDateLevel = Utils.findRequiredViewAsType(source, R.id.tv_date_level, "field 'tvDateLevel'", TextView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.ivCp1 = Utils.findRequiredViewAsType(source, R.id.iv_cp_icon1, "field 'ivCp1'", ImageView.class);
    target.tvC1Score = Utils.findRequiredViewAsType(source, R.id.tv_c1_score, "field 'tvC1Score'", TextView.class);
    target.tvC1Compare = Utils.findRequiredViewAsType(source, R.id.tv_c1_compare, "field 'tvC1Compare'", TextView.class);
    target.tvC1Alias = Utils.findRequiredViewAsType(source, R.id.tv_c1_alias, "field 'tvC1Alias'", TextView.class);
    target.tvC1Comment = Utils.findRequiredViewAsType(source, R.id.tv_c1_comment, "field 'tvC1Comment'", TextView.class);
    target.ivCp2 = Utils.findRequiredViewAsType(source, R.id.iv_cp_icon2, "field 'ivCp2'", ImageView.class);
    target.tvC2Score = Utils.findRequiredViewAsType(source, R.id.tv_c2_score, "field 'tvC2Score'", TextView.class);
    target.tvC2Compare = Utils.findRequiredViewAsType(source, R.id.tv_c2_compare, "field 'tvC2Compare'", TextView.class);
    target.tvC2Alias = Utils.findRequiredViewAsType(source, R.id.tv_c2_alias, "field 'tvC2Alias'", TextView.class);
    target.tvC2Comment = Utils.findRequiredViewAsType(source, R.id.tv_c2_comment, "field 'tvC2Comment'", TextView.class);
    target.rvGameView = Utils.findRequiredViewAsType(source, R.id.rv_game, "field 'rvGameView'", RecyclerView.class);
    target.gameScoreLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_gameScore, "field 'gameScoreLoadingLayout'", LoadingLayout.class);
    target.workLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_workout, "field 'workLoadingLayout'", LoadingLayout.class);
    target.treatLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingLayout_treat, "field 'treatLoadingLayout'", LoadingLayout.class);
    target.rvTreatContent = Utils.findRequiredViewAsType(source, R.id.rv_treatContent, "field 'rvTreatContent'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ev_id_smartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_hisWorkout, "method 'onClick'");
    view7f0700fd = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding to target.onClick, so
    // a double tap does not open the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The colours are read once at bind time as plain ints; unbind leaves them untouched because
    // they hold no view reference.
    Context context = source.getContext();
    target.upColor = ContextCompat.getColor(context, R.color.themeColor);
    target.downColor = ContextCompat.getColor(context, R.color.downColor);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainFragment target = this.target;
    // Guards against a second unbind, after target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDashView = null;
    target.tvPatName = null;
    target.tvPatId = null;
    target.tvScoreLevel = null;
    target.ivUpOrDownLevel = null;
    target.tvCompareLevel = null;
    target.tvDateLevel = null;
    target.mRadarView = null;
    target.ivCp1 = null;
    target.tvC1Score = null;
    target.tvC1Compare = null;
    target.tvC1Alias = null;
    target.tvC1Comment = null;
    target.ivCp2 = null;
    target.tvC2Score = null;
    target.tvC2Compare = null;
    target.tvC2Alias = null;
    target.tvC2Comment = null;
    target.rvGameView = null;
    target.gameScoreLoadingLayout = null;
    target.workLoadingLayout = null;
    target.treatLoadingLayout = null;
    target.rvTreatContent = null;
    target.mSmartRefreshLayout = null;

    // Removes the listener before dropping the reference, so the button no longer holds the
    // anonymous listener that points at the fragment.
    view7f0700fd.setOnClickListener(null);
    view7f0700fd = null;
  }
}
