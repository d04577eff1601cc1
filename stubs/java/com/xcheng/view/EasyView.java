/*
 * Stand-in for com.xcheng.view.EasyView (an outside UI library that no registry serves): keeps the
 * app's Config for the controllers, the loading dialog and the global toast.
 */
package com.xcheng.view;

import com.xcheng.view.util.LocalDisplay;
import com.xcheng.view.util.ToastLess;

public final class EasyView {
    private static Config sConfig;

    private EasyView() {
    }

    public static void init(Config config) {
        sConfig = config;
        LocalDisplay.init(config.context);
        ToastLess.reset();
    }

    public static Config getConfig() {
        return sConfig;
    }
}
