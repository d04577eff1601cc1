/*
 * Stand-in for com.xcheng.view.controller.dialog.SimpleSelectListener: told which option of a
 * BottomOptionDialog was chosen.
 */
package com.xcheng.view.controller.dialog;

import android.view.View;

public abstract class SimpleSelectListener {
    public abstract void onOptionSelect(View v, int pos);
}
