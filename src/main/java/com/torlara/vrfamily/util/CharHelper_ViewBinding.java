/*
 * Binds a CharHelper's chart and text-view fields to views found under a source view, and reads
 * six color ints from resources through that view's context. The constructor does every lookup at
 * once, so each listed view id must exist under source or construction fails. unbind then clears
 * the view fields and the link to the target, and it can succeed only once.
 */
package com.torlara.vrfamily.util;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.torlara.vrfamily.R;

public class CharHelper_ViewBinding implements Unbinder {
  private CharHelper target;

  @UiThread
  public CharHelper_ViewBinding(CharHelper target, View source) {
    this.target = target;

    target.barChart = Utils.findRequiredViewAsType(source, R.id.barChartTotal, "field 'barChart'", Chart.class);
    target.tvTotalDate = Utils.findRequiredViewAsType(source, R.id.tv_total_date, "field 'tvTotalDate'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The four line charts go into one array in this fixed order (vertical, horizontal, stability,
    // power), so code that reads lineCharts by index depends on this order.
    target.lineCharts = Utils.arrayOf(
        Utils.<LineChart>findRequiredViewAsType(source, R.id.lineChartVertical, "field 'lineCharts'", LineChart.class), 
        Utils.<LineChart>findRequiredViewAsType(source, R.id.lineChartHorizontal, "field 'lineCharts'", LineChart.class), 
        Utils.<LineChart>findRequiredViewAsType(source, R.id.lineChartStability, "field 'lineCharts'", LineChart.class), 
        Utils.<LineChart>findRequiredViewAsType(source, R.id.lineChartPower, "field 'lineCharts'", LineChart.class));
    Context context = source.getContext();
    target.greyColor = ContextCompat.getColor(context, R.color.ev_text_grey);
    target.themeColor = ContextCompat.getColor(context, R.color.themeColor);
    target.purpleColor = ContextCompat.getColor(context, R.color.ev_purple_progress);
    target.yellowColor = ContextCompat.getColor(context, R.color.yellow);
    target.redColor = ContextCompat.getColor(context, R.color.red_dark);
    target.blueColor = ContextCompat.getColor(context, R.color.dialog_button_blue);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharHelper target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view references are cleared. The color ints set in the constructor stay on the
    // target.
    target.barChart = null;
    target.tvTotalDate = null;
    target.tvTotalScore = null;
    target.tvDate = null;
    target.lineCharts = null;
  }
}
