package com.torlara.vrfamily;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's Toast.makeText takes no null text and gives no view; Android gives an app that
 * targets SDK 28 a toast with a text view, and accepts null, as VRApplication's global toast needs.
 */
@Implements(Toast.class)
public class ToastShadow extends ShadowToast {
    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        // A null text is passed on as empty text.
        Toast toast = ShadowToast.makeText(context, text == null ? "" : text, duration);
        // Without this view, getView on the toast would give null.
        toast.setView(new TextView(context));
        return toast;
    }
}
