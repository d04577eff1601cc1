/*
 * Shows two tabs, by week and by month, each a WorkoutFragment whose arguments get all extras this
 * activity was launched with. getTabInfos supplies the tab list to the EasyPagerActivity base, and
 * initView replaces the tab strip's default views with an inflated layout taking title and
 * background from each tab's TabInfo before attaching the pager.
 */
package com.torlara.vrfamily.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.fragment.WorkoutFragment;
import com.xcheng.view.adapter.TabInfo;
import com.xcheng.view.controller.EasyPagerActivity;
import com.xcheng.view.widget.smarttab.SmartTabLayout;

import java.util.List;

/**
 * 历史训练记录
 */
public class HisWorkoutTabActivity extends EasyPagerActivity {

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // The provider is installed before setViewPager so the tabs built for the pager use this
        // layout.
        mTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.tab_hisworkout, container, false);
                TextView tvName = itemView.findViewById(R.id.tv_name);
                // Title and background are both looked up by position in the tab adapter, so
                // positions must match the order of getTabInfos.
                tvName.setText(mTabAdapter.getTabInfo(position).title);
                tvName.setTextSize(16);
                itemView.setBackgroundResource(mTabAdapter.getTabInfo(position).bgResId);
                return itemView;
            }
        });
        mTabLayout.setViewPager(mViewPager);
    }

    @Override
    protected void getTabInfos(List<TabInfo> tabInfoList) {
        TabInfo tabInfo = new TabInfo("week", "按周", R.drawable.nav_week_tab_selector, WorkoutFragment.class);
        // getExtras returns null when the intent carries no extras, and putAll on null fails, so
        // whoever starts this screen must pass extras.
        tabInfo.args.putAll(getIntent().getExtras());
        tabInfoList.add(tabInfo);

        TabInfo tabInfo2 = new TabInfo("month", "按月", R.drawable.nav_month_tab_selector, WorkoutFragment.class);
        // Both tabs get the same extras; they differ only in tag, title and background.
        tabInfo2.args.putAll(getIntent().getExtras());
        tabInfoList.add(tabInfo2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_workout;
    }
}
