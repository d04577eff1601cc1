/*
 * Robolectric tests of the history screen. Each test logs in with the stored account, waits for
 * the main screen's score, taps 历史训练 and starts HisWorkoutTabActivity as requested. The tests
 * check that the week and month tabs load only when first shown, and that the arrows page through
 * periods and are disabled at each end. A tapped bar fills in its day and score and highlights the
 * same x in all four line charts. They also check how AbilityMap lays bars around the cut, and the
 * error page with retry. Tests edit server.data partway through to make requests fail or succeed.
 */
package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.Gson;
import com.torlara.vrfamily.activity.HisWorkoutTabActivity;
import com.torlara.vrfamily.activity.MainActivity;
import com.torlara.vrfamily.fragment.WorkoutFragment;
import com.torlara.vrfamily.model.AbilityMap;
import com.torlara.vrfamily.model.HisWorkParam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 6: the history screen, opened from the Train tab's 历史训练. */
public class HistoryTest extends AppTestBase {
    /**
     * The four ability line charts, in the same order as the expected lists in the tab test.
     */
    private static final int[] LINE_CHARTS = {R.id.lineChartVertical, R.id.lineChartHorizontal, R.id.lineChartStability, R.id.lineChartPower};

    /**
     * When patientKnown is false, the stub's patients are cleared only after the main screen has
     * loaded, so only the history requests fail.
     */
    private HisWorkoutTabActivity openHistory(boolean patientKnown) {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 7.52 is the main screen's score from the stub data; waiting for it ensures the first
        // load has finished before any data changes.
        waitFor(() -> "7.52".equals(text(main.getWindow().getDecorView(), R.id.tv_score_level)));
        if (!patientKnown) server.data.patients.clear();
        click(main.findViewById(R.id.tv_hisWorkout));
        return startNext(main, HisWorkoutTabActivity.class);
    }

    /**
     * Index 0 is the week tab's fragment and index 1 the month tab's, as these tests use them.
     */
    private static View page(HisWorkoutTabActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** The y values that a chart holds, as "x:y" with x in days from the first entry. */
    private static List<String> values(View page, int chartId) {
        List<String> values = new ArrayList<>();
        Chart<?> chart = page.findViewById(chartId);
        // A chart without data gives an empty list rather than failing.
        if (chart.getData() == null) return values;
        IDataSet<? extends Entry> set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            // x is shifted by the first entry's x and cut to an int. If the first entry's x is 100
            // and an entry's x is 116 with y 6.9, it reads "16:6.9".
            values.add((int) (e.getX() - set.getEntryForIndex(0).getX()) + ":" + e.getY());
        }
        return values;
    }

    @Test
    public void tabsLoadTheirPeriodWhenFirstShown() {
        HisWorkoutTabActivity activity = openHistory(true);
        ViewGroup tabs = activity.findViewById(R.id.ev_id_tabLayout);
        // texts collects only visible TextViews, so this is the two tab titles in order.
        assertEquals(Arrays.asList("按周", "按月"), texts(tabs));
        View weekTab = (View) withText(tabs, "按周").getParent();
        // The week tab's background was created from its selector resource.
        assertEquals(R.drawable.nav_week_tab_selector, shadowOf(weekTab.getBackground()).getCreatedFromResId());
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertTrue(fragments.get(0) instanceof WorkoutFragment);
        // Arguments carry a tag string for the period and a serialized HisWorkParam holding the
        // stub patient id 223.
        assertEquals("week", fragments.get(0).getArguments().getString("tag"));
        assertEquals(223, ((HisWorkParam) fragments.get(1).getArguments().getSerializable(HisWorkParam.class.getName())).patientId);

        View week = page(activity, 0);
        // The week page opens on the latest week; the date range text shows that the load has
        // finished.
        waitFor(() -> "11月26日 - 12月02日".equals(text(week, R.id.tv_date)));
        assertEquals(Arrays.asList("0:7.52"), values(week, R.id.barChartTotal));
        List<List<String>> lines = new ArrayList<>();
        for (int id : LINE_CHARTS) lines.add(values(week, id));
        // One point per ability line chart, in LINE_CHARTS order.
        assertEquals(Arrays.asList(List.of("0:7.3"), List.of("0:8.1"), List.of("0:7.8"), List.of("0:6.9")), lines);
        // No month request yet, because the month page loads only when it is shown.
        assertFalse(server.requests.toString().contains("/month/"));

        ((ViewPager) activity.findViewById(R.id.ev_id_viewPager)).setCurrentItem(1);
        View month = page(activity, 1);
        waitFor(() -> "2026年11月".equals(text(month, R.id.tv_date)));
        // The month bar chart holds seven entries, and the fifth vertical entry is 16 days after
        // the first.
        assertEquals(7, values(month, R.id.barChartTotal).size());
        assertEquals("16:6.9", values(month, R.id.lineChartVertical).get(4));
    }

    private static void tap(View chart, float slot, int slots) {
        long t = SystemClock.uptimeMillis();
        // x = width × slot / slots, with y fixed 10 px from the top. For a 600 px chart with 6
        // slots, slot 0.5 gives x = 50, over the first bar, and 2.5 gives 250, where the week has
        // no bar.
        float x = chart.getWidth() * slot / slots;
        // A down and an up at the same point, 50 ms apart, make one tap for the chart's touch
        // handling.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void arrowsSwitchPeriodsAndATappedBarShowsItsDay() {
        HisWorkoutTabActivity activity = openHistory(true);
        View week = page(activity, 0);
        waitFor(() -> "11月26日 - 12月02日".equals(text(week, R.id.tv_date)));
        // Next is disabled on the latest week.
        assertFalse(week.findViewById(R.id.iv_next).isEnabled());
        // With patients cleared, the previous-week request fails: a toast appears, and the page
        // keeps the current week's date and its single bar.
        server.data.patients.clear();
        click(week.findViewById(R.id.iv_last));
        waitForToast("患者不存在");
        assertEquals("11月26日 - 12月02日", text(week, R.id.tv_date));
        assertEquals(1, values(week, R.id.barChartTotal).size());

        // With patient 223 restored, the same arrow loads the previous week, which has bars on its
        // first and sixth days, and both arrows become enabled.
        server.data.patients.add(223);
        click(week.findViewById(R.id.iv_last));
        waitFor(() -> "11月19日 - 11月25日".equals(text(week, R.id.tv_date)));
        assertEquals(Arrays.asList("0:6.8", "5:6.9"), values(week, R.id.barChartTotal));
        assertTrue(week.findViewById(R.id.iv_last).isEnabled() && week.findViewById(R.id.iv_next).isEnabled());

        Chart<?> bar = week.findViewById(R.id.barChartTotal);
        // Tapping the first bar fills in the day and the score, and moves every line chart's
        // highlight to the bar's x.
        tap(bar, 0.5f, 6);
        assertEquals("2026-11-19", text(week, R.id.tv_total_date));
        assertEquals("6.80分", text(week, R.id.tv_total_score));
        for (int id : LINE_CHARTS) {
            assertEquals(bar.getHighlight().getX(), ((Chart<?>) week.findViewById(id)).getHighlight().getX(), 0f);
        }
        // Tapping where no bar stands clears both texts and every line chart's highlight.
        tap(bar, 2.5f, 6);
        assertEquals("", text(week, R.id.tv_total_date));
        assertEquals("", text(week, R.id.tv_total_score));
        for (int id : LINE_CHARTS) assertNull(((Chart<?>) week.findViewById(id)).getHighlight());
        // Next goes back to the latest week and is disabled again.
        click(week.findViewById(R.id.iv_next));
        waitFor(() -> "11月26日 - 12月02日".equals(text(week, R.id.tv_date)));
        assertFalse(week.findViewById(R.id.iv_next).isEnabled());

        ((ViewPager) activity.findViewById(R.id.ev_id_viewPager)).setCurrentItem(1);
        View month = page(activity, 1);
        waitFor(() -> "2026年11月".equals(text(month, R.id.tv_date)));
        // Month paging: next is disabled on the current month, and October is the earliest month,
        // so last becomes disabled there while next is enabled.
        assertFalse(month.findViewById(R.id.iv_next).isEnabled());
        click(month.findViewById(R.id.iv_last));
        waitFor(() -> "2026年10月".equals(text(month, R.id.tv_date)));
        assertFalse(month.findViewById(R.id.iv_last).isEnabled());
        assertTrue(month.findViewById(R.id.iv_next).isEnabled());
    }

    /** Sorted first abilities, a gap at the cut, then sorted last ones; a bar's x gives its ability. */
    @Test
    public void abilityMapPutsBarsAroundTheCut() {
        // Gson's fromJson reads leniently, so the unquoted keys parse. Both lists arrive out of
        // order by num.
        AbilityMap map = new Gson().fromJson("{first:[{num:2,total:6},{num:1,total:5}],"
                + "last:[{num:4,total:8},{num:3,total:7}]}", AbilityMap.class);
        List<String> bars = new ArrayList<>();
        for (BarEntry e : map.getBarEntries()) bars.add(e.getX() + ":" + e.getY());
        // The first group is sorted ascending at x 0 and 1, x 2 is left empty as the cut, and the
        // last group follows at 3 and 4; y is each ability's total.
        assertEquals(Arrays.asList("0.0:5.0", "1.0:6.0", "3.0:7.0", "4.0:8.0"), bars);
        // x 2 is the cut, and x 3 maps back to the first ability of the last group, num 3.
        assertTrue(map.isCutValue(2));
        assertEquals(3, map.getAbility(3).getNum());
    }

    @Test
    public void failureBeforeDataShowsTheErrorPageWithRetry() {
        // Patients are cleared before the history screen opens, so the week tab's first request
        // fails and its error page shows the message with a retry text.
        HisWorkoutTabActivity activity = openHistory(false);
        View week = page(activity, 0);
        waitFor(() -> withText(week, "患者不存在") != null);
        server.data.patients.add(223);
        // Clears recorded toasts before the retry.
        ShadowToast.reset();
        // With the patient restored, retry reloads the week and removes the error text.
        click(withText(week, "重试"));
        waitFor(() -> "11月26日 - 12月02日".equals(text(week, R.id.tv_date)));
        assertNull(withText(week, "患者不存在"));
    }
}
