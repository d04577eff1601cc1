/*
 * Stand-in for com.xcheng.view.adapter.TabInfo: one tab's tag, title, icon or background, fragment
 * class and arguments; the arguments carry the tag under "tag".
 */
package com.xcheng.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class TabInfo {
    public final String tag;
    public final String title;
    public final int iconResId;
    public final int bgResId;
    public final Class<? extends Fragment> clazz;
    public final Bundle args = new Bundle();

    public TabInfo(String tag, int iconResId, String title, Class<? extends Fragment> clazz) {
        this(tag, title, iconResId, 0, clazz);
    }

    public TabInfo(String tag, String title, int bgResId, Class<? extends Fragment> clazz) {
        this(tag, title, 0, bgResId, clazz);
    }

    private TabInfo(String tag, String title, int iconResId, int bgResId, Class<? extends Fragment> clazz) {
        this.tag = tag;
        this.title = title;
        this.iconResId = iconResId;
        this.bgResId = bgResId;
        this.clazz = clazz;
        args.putString("tag", tag);
    }
}
