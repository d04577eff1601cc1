package com.torlara.vrfamily;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow fakes the tabs (no TabWidget, indicators added to the host);
 * these empty shadows take its place, so MainActivity's FragmentTabHost runs Android's real code.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec needs its own empty shadow too, or Robolectric's fake spec still applies.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
