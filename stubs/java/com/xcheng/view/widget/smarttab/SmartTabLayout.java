/*
 * Stand-in for com.xcheng.view.widget.smarttab.SmartTabLayout: hands on to smarttablayout 1.6.1's
 * SmartTabLayout (TabProvider is inherited).
 */
package com.xcheng.view.widget.smarttab;

import android.content.Context;
import android.util.AttributeSet;

public class SmartTabLayout extends com.ogaclejapan.smarttablayout.SmartTabLayout {
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
