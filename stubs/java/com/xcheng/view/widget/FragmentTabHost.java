/*
 * Stand-in for com.xcheng.view.widget.FragmentTabHost: hands on to support-v4's FragmentTabHost.
 */
package com.xcheng.view.widget;

import android.content.Context;
import android.util.AttributeSet;

public class FragmentTabHost extends android.support.v4.app.FragmentTabHost {
    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
