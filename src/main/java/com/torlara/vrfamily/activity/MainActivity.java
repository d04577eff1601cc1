/*
 * Home screen hosting two bottom tabs, training and mine, in a FragmentTabHost. The TabInfo list
 * is filled in the constructor, then initView builds one tab per entry with an inflated text
 * indicator showing the title over a top icon. Back presses are intercepted so leaving needs two
 * presses within two seconds.
 */
package com.torlara.vrfamily.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.TextViewCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.fragment.MineFragment;
import com.torlara.vrfamily.fragment.TrainFragment;
import com.xcheng.view.adapter.TabInfo;
import com.xcheng.view.controller.EasyActivity;
import com.xcheng.view.util.ToastLess;
import com.xcheng.view.widget.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends EasyActivity {
    /**
     * Filled once in the constructor; list order is tab order and the index used to tag each tab
     * view.
     */
    private final List<TabInfo> tabInfos = new ArrayList<>(1);

    public MainActivity() {
        tabInfos.add(new TabInfo("train", R.drawable.tab_train_selector, "训练", TrainFragment.class));
        tabInfos.add(new TabInfo("mine", R.drawable.tab_mine_selector, "我", MineFragment.class));
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // No navigation icon is shown on this screen.
        setNavigationIcon(null);

        FragmentTabHost tabhost = findViewById(android.R.id.tabhost);
        // setup must come before addTab; fragment content goes into the android.R.id.tabcontent
        // container.
        tabhost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        for (int ix = 0; ix < tabInfos.size(); ix++) {
            TabInfo tabInfo = tabInfos.get(ix);
            tabhost.addTab(tabhost.newTabSpec(tabInfo.tag)
                            .setIndicator(getTabItemView(tabInfo)),
                    tabInfo.clazz,
                    tabInfo.args);

            // Tab widget child ix matches the ix-th addTab call, so each indicator view is tagged
            // with its TabInfo tag.
            tabhost.getTabWidget().getChildAt(ix).setTag(tabInfo.tag);
        }

        tabhost.getTabWidget().setDividerDrawable(null);
    }

    private View getTabItemView(TabInfo tabInfo) {
        // Inflated with a null parent, so layout params on the XML root are not applied.
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.tab_main_textview, null);
        textView.setText(tabInfo.title);
        // Icon goes in the top slot of (start, top, end, bottom), so it sits above the title.
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(textView, 0, tabInfo.iconResId, 0, 0);
        return textView;
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * show it.
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // E.g. a press at 10000 ms with exitTime 0 differs by 10000 > 2000, so the hint shows
            // and exitTime becomes 10000; a press at 11500 differs by 1500, so the activity
            // finishes.
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastLess.showToast("再按一次退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the base handling never closes the screen
            // on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
