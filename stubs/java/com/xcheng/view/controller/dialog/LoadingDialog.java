/*
 * Stand-in for com.xcheng.view.controller.dialog.LoadingDialog: a plain dialog of a given layout.
 */
package com.xcheng.view.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public final class LoadingDialog {
    private LoadingDialog() {
    }

    public static Dialog getSimpleDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
