/*
 * Stand-in for com.xcheng.view.controller.EasyPagerActivity: a ViewPager (ev_id_viewPager) of the
 * TabInfo fragments that getTabInfos lists, with its SmartTabLayout (ev_id_tabLayout).
 */
package com.xcheng.view.controller;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.xcheng.view.R;
import com.xcheng.view.adapter.TabInfo;
import com.xcheng.view.widget.smarttab.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyPagerActivity extends EasyActivity {
    protected SmartTabLayout mTabLayout;
    protected ViewPager mViewPager;
    protected TabAdapter mTabAdapter;

    protected abstract void getTabInfos(List<TabInfo> tabInfoList);

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTabLayout = findViewById(R.id.ev_id_tabLayout);
        mViewPager = findViewById(R.id.ev_id_viewPager);
        List<TabInfo> tabInfos = new ArrayList<>();
        getTabInfos(tabInfos);
        mTabAdapter = new TabAdapter(getSupportFragmentManager(), tabInfos);
        mViewPager.setAdapter(mTabAdapter);
    }

    public class TabAdapter extends FragmentPagerAdapter {
        private final List<TabInfo> tabInfos;

        TabAdapter(FragmentManager fm, List<TabInfo> tabInfos) {
            super(fm);
            this.tabInfos = tabInfos;
        }

        public TabInfo getTabInfo(int position) {
            return tabInfos.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo tabInfo = tabInfos.get(position);
            return Fragment.instantiate(EasyPagerActivity.this, tabInfo.clazz.getName(), tabInfo.args);
        }

        @Override
        public int getCount() {
            return tabInfos.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabInfos.get(position).title;
        }
    }
}
