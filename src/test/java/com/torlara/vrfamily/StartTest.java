/*
 * Launches MainActivity and checks its application class and two tab labels, and checks that back
 * must be pressed twice to close it.
 */
package com.torlara.vrfamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.TabWidget;

import com.torlara.vrfamily.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class StartTest extends AppTestBase {

    @Test
    public void mainShowsTwoTabsAndClosesOnDoubleBack() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.getApplication() instanceof VRApplication);
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        assertEquals(Arrays.asList("训练", "我"), texts(tabs));

        // The first press only toasts and leaves the activity open; the second, sent straight
        // after, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }
}
