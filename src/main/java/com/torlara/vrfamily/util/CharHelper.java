/*
 * Configures and fills the history charts: one total-score bar chart and four ability line charts,
 * bound from a layout view with ButterKnife. Each chart is wrapped in a ChartItem with its ability
 * type, colour and legend text. initCharts sets the axes, markers, legends and the bar selection
 * listener once; bindCharts then replaces the data for each HisWorkout. X values are read as whole
 * days since the epoch and shown as MM.dd labels, while Y values sit on a fixed 0–10 axis.
 * Selecting a bar highlights the same x on every line chart and writes that day's date and score
 * to two text views.
 */
package com.torlara.vrfamily.util;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.torlara.vrfamily.R;
import com.torlara.vrfamily.model.Ability;
import com.torlara.vrfamily.model.HisWorkout;
import com.torlara.vrfamily.widget.SportMarkerView;
import com.xcheng.retrofit.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CharHelper {
    /**
     * Declared as the generic Chart so it fits ChartItem; initBarChart and bindBarChart cast it to
     * BarChart.
     */
    @BindView(R.id.barChartTotal)    Chart   barChart;
    @BindView(R.id.tv_date)          TextView tvDate;
    @BindView(R.id.tv_total_date)    TextView        tvTotalDate;
    @BindView(R.id.tv_total_score)   TextView        tvTotalScore;
    /**
     * The array order matters, because the constructor pairs chartItems with these charts by
     * index.
     */
    @BindViews({R.id.lineChartVertical, R.id.lineChartHorizontal, R.id.lineChartStability, R.id.lineChartPower})
    LineChart[]                                      lineCharts;
    @BindColor(R.color.ev_text_grey)          int    greyColor;
    @BindColor(R.color.ev_purple_progress)    int    purpleColor;
    @BindColor(R.color.themeColor)            int    themeColor;
    @BindColor(R.color.yellow)                int    yellowColor;
    @BindColor(R.color.red_dark)              int    redColor;
    @BindColor(R.color.dialog_button_blue)    int    blueColor;

    private ChartItem[]               chartItems;
    private ChartItem barChartItem;
    private final Context context;
    /**
     * Set once in the constructor. In month mode, five or more entries tilt the x labels, while
     * week mode leaves the angle as configured.
     */
    private boolean   isWeek;


    /**
     * ButterKnife.bind must run first, because the ChartItem constructors read the injected charts
     * and colours. Before binding those fields are null or 0.
     */
    public CharHelper(View view, boolean isWeek) {
        ButterKnife.bind(this, view);
        this.context = view.getContext();
        this.isWeek = isWeek;
        // Each line item pairs a chart by array index with an ability type, colour and label.
        // bindCharts passes that type to HisWorkout.getEntries to pick the item's series.
        chartItems = new ChartItem[]{
                new ChartItem(lineCharts[0], Ability.VERTICAL,
                        blueColor, "抬举"),
                new ChartItem(lineCharts[1], Ability.HORIZONTAL,
                        purpleColor, "平移"),
                new ChartItem(lineCharts[2], Ability.POWER,
                        yellowColor, "爆发"),
                new ChartItem(lineCharts[3], Ability.STABILITY,
                        themeColor, "稳定")
        };
        // The bar item uses Ability.COLLEVEL, so bindCharts fetches the overall-level entries for
        // it.
        barChartItem = new ChartItem(barChart, Ability.COLLEVEL,
                themeColor,"总体水平");
    }

    /**
     * Call once before bindCharts. It sets styling and formatters on all five charts and installs
     * the bar chart's selection listener.
     */
    public void initCharts() {
        for (ChartItem lineItem : chartItems) {
            initLineChart(lineItem);
        }
        initBarChart(barChartItem);
    }

    /**
     * Zoom and drag highlighting are off, so highlights come from taps only. The marker view shows
     * the selected point in the item's colour.
     */
    private void initLineChart(ChartItem chartItem) {
        LineChart chart = (LineChart) chartItem.chart;
        int color = chartItem.color;
        chart.setHighlightPerDragEnabled(false);
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(100);
        chart.getAxisRight().setEnabled(false);
        chart.setExtraTopOffset(0);
        chart.setExtraBottomOffset(16);
        chart.setExtraLeftOffset(10);
        chart.setExtraRightOffset(20);
        Legend l = chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setTextSize(16);
        l.setTextColor(Color.GRAY);
        chart.animateY(300);

        SportMarkerView customMarkerView = new SportMarkerView(context, color);
        chart.setMarker(customMarkerView);

        // Y labels are truncated to int, so a value of 7.5 is labelled 7.
        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        };
        // The left axis is fixed from 0 to 10 whatever the data range; the right axis is disabled
        // above.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(10f);
        leftAxis.setLabelCount(6); // force 6 labels
        leftAxis.setValueFormatter(formatter);
        leftAxis.setTextColor(greyColor);
        leftAxis.setTextSize(12);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.divider));
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        // Granularity 1 keeps x labels at least one day apart, with about four labels across the
        // axis.
        xAxis.setLabelCount(4);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(greyColor);
        xAxis.setTextSize(12);
        xAxis.setLabelRotationAngle(0f);
        // The x value is truncated to whole days and converted to milliseconds since the epoch
        // before being formatted as MM.dd in the default time zone. E.g. 3.7 becomes day 3, i.e. 3
        // × 86,400,000 ms. Each chart gets its own SimpleDateFormat instance.
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            final SimpleDateFormat FORMAT_TO_MONTH = new SimpleDateFormat("MM.dd", Locale.getDefault());

            @Override public String getFormattedValue(float value, AxisBase axis) {
                long dateMillis = TimeUnit.DAYS.toMillis((long) value);
                return FORMAT_TO_MONTH.format(new Date(dateMillis));
            }
        });
    }

    /**
     * Styling matches initLineChart except for ten x labels. It also adds a selection listener
     * that links this chart to the line charts and the total text views.
     */
    private void initBarChart(ChartItem chartItem) {
        BarChart chart = (BarChart) chartItem.chart;
        chart.setHighlightPerDragEnabled(false);
        int color = chartItem.color;
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e,Highlight h) {
                // Mirrors the bar selection onto all four line charts by x value and data set
                // index.
                for (LineChart lineChart : lineCharts) {
                    lineChart.highlightValue(h.getX(), h.getDataSetIndex());
                }
                // The cast depends on the data objects that bindBarChart copies from
                // HisWorkout.getEntries being WorkoutDay instances.
                HisWorkout.WorkoutDay workoutDay = (HisWorkout.WorkoutDay) e.getData();
                tvTotalDate.setText(workoutDay.getDate());
                float yValue = e.getY();
                // The unit character alone gets a 14dp size span. E.g. if format2f yields "7.50",
                // the text is "7.50分" and the span covers index 4 only.
                AbsoluteSizeSpan size = new AbsoluteSizeSpan(14, true);
                String scoreStr = NumberUtil.format2f(yValue) + "分";
                SpannableString span = new SpannableString(scoreStr);
                int spanIndex = scoreStr.indexOf('分');
                span.setSpan(size, spanIndex, spanIndex + 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                tvTotalScore.setText(span);
            }

            @Override
            public void onNothingSelected() {
                // Clearing the bar selection removes the line highlights and empties both text
                // views.
                for (LineChart lineChart : lineCharts) {
                    lineChart.highlightValue(null);
                }
                tvTotalDate.setText("");
                tvTotalScore.setText("");
            }
        });
        chart.setPinchZoom(false);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setDrawGridBackground(false);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(100);
        chart.getAxisRight().setEnabled(false);
        chart.setExtraTopOffset(0);
        chart.setExtraBottomOffset(16);
        chart.setExtraLeftOffset(10);
        chart.setExtraRightOffset(20);
        Legend l = chart.getLegend();
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setTextSize(16);
        l.setTextColor(Color.GRAY);
        chart.animateY(300);

        SportMarkerView customMarkerView = new SportMarkerView(context, color);
        chart.setMarker(customMarkerView);

        IAxisValueFormatter formatter = new IAxisValueFormatter() {
            @Override public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }
        };
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setAxisMaximum(10f);
        leftAxis.setLabelCount(6); // force 6 labels
        leftAxis.setValueFormatter(formatter);
        leftAxis.setTextColor(greyColor);
        leftAxis.setTextSize(12);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGridColor(ContextCompat.getColor(context, R.color.divider));
        leftAxis.setAxisMinimum(0f);
        XAxis xAxis = chart.getXAxis();
        xAxis.setLabelCount(10);
        xAxis.setGranularity(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextColor(greyColor);
        xAxis.setTextSize(12);
        xAxis.setLabelRotationAngle(0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            final SimpleDateFormat FORMAT_TO_MONTH = new SimpleDateFormat("MM.dd", Locale.getDefault());

            @Override public String getFormattedValue(float value, AxisBase axis) {
                long dateMillis = TimeUnit.DAYS.toMillis((long) value);
                return FORMAT_TO_MONTH.format(new Date(dateMillis));
            }
        });
    }

    /**
     * A null workout leaves every chart as it was. Otherwise the title is set and all five charts
     * are rebound, the bar chart first.
     */
    public void bindCharts(HisWorkout workout) {
        if (workout == null) {
            return;
        }
        tvDate.setText(workout.getTitle());
        List<Entry> barEntries = workout.getEntries(barChartItem.type);
        bindBarChart(barChartItem, barEntries);
        for (ChartItem chartItem : chartItems) {
            List<Entry> lineEntries = workout.getEntries(chartItem.type);
            bindLineChart(chartItem, lineEntries);
        }
    }

    /**
     * The old highlight and values are cleared before the empty check. An empty entry list
     * therefore leaves the chart blank instead of showing the previous period.
     */
    private void bindBarChart(final ChartItem bar, List<Entry> entries) {
        BarChart chart = (BarChart) bar.chart;
        int color = bar.color;
        final String title = bar.legendText;
        chart.highlightValue(null);
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            chart.clearValues();
        }
        if (Utils.isEmpty(entries)) {
            return;
        }
        // The tilt of -15 degrees applies only in month mode with at least 5 entries.
        if (entries.size() >= 5) {
            if (!isWeek) {
                chart.getXAxis().setLabelRotationAngle(-15f);
            }
        }
        // Each Entry is copied into a BarEntry keeping x, y and data, because BarDataSet takes
        // BarEntry values. The data is what the selection listener reads back.
        List<BarEntry> barEntries = new ArrayList<>();
        for (Entry entry : entries) {
            BarEntry barEntry = new BarEntry(entry.getX(), entry.getY(), entry.getData());
            barEntries.add(barEntry);
        }
        BarDataSet set1 = new BarDataSet(barEntries, title);
        set1.setColor(color);
        set1.setDrawValues(false);

        List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Bars are 0.3 x-units wide, under a third of one day's slot.
        data.setBarWidth(0.3f);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Follows bindBarChart's steps: clear, stop when empty, tilt if needed, then build one filled
     * bezier data set in the item's colour.
     */
    private void bindLineChart(final ChartItem lineChart, List<Entry> entries) {
        LineChart chart = (LineChart) lineChart.chart;
        int color = lineChart.color;
        String title = lineChart.legendText;
        chart.highlightValue(null);
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            chart.clearValues();
        }
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        if (Utils.isEmpty(entries)) {
            return;
        }
        if (entries.size() >= 5) {
            if (!isWeek) {
                chart.getXAxis().setLabelRotationAngle(-15f);
            }
        }
        LineDataSet lineDataSet = new LineDataSet(entries, title);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawCircles(true);
        // HORIZONTAL_BEZIER smooths the line between points. The fill colour is set here, and
        // formatLineStyle turns filling on through isFill.
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setFillColor(color);
        formatLineStyle(lineDataSet, color, true);
        lineDataSets.add(lineDataSet);
        LineData data = new LineData(lineDataSets);
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Applies one line colour, white-holed circles (radius 4, hole 2) and no value labels; isFill
     * controls the area under the line.
     */
    private void formatLineStyle(LineDataSet set, @ColorInt int color, boolean isFill) {
        set.setColors(new int[]{color});
        set.setCircleColorHole(Color.WHITE);
        set.setCircleHoleRadius(2);
        set.setCircleColor(color);
        set.setCircleRadius(4);
        set.setDrawFilled(isFill);
        set.setDrawValues(false);
    }

    /**
     * Groups a chart with the ability type used to fetch its entries, its colour and its legend
     * text. The same item serves both the init and bind steps.
     */
    static class ChartItem {
        Chart<?> chart;
        int  type;
        int  color;
        String legendText;

        ChartItem(Chart<?> chart, int type, @ColorInt int color, String legendText) {
            this.chart = chart;
            this.type = type;
            this.color = color;
            this.legendText = legendText;
        }
    }
}
