/*
 * Stand-in for com.xcheng.view.util.ToastLess: one global toast, made by the Config's factory and
 * reused for every message.
 */
package com.xcheng.view.util;

import android.widget.Toast;

import com.xcheng.view.Config;
import com.xcheng.view.EasyView;

public final class ToastLess {
    private static Toast sToast;

    private ToastLess() {
    }

    public static void reset() {
        sToast = null;
    }

    public static void showToast(CharSequence text) {
        if (sToast == null) {
            Config config = EasyView.getConfig();
            sToast = config.factory.createGlobalToast(config.context);
        }
        sToast.setText(text);
        sToast.show();
    }
}
