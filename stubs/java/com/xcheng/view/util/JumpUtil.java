/*
 * Stand-in for com.xcheng.view.util.JumpUtil: starts activities with a Bundle of extras.
 */
package com.xcheng.view.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public final class JumpUtil {
    private JumpUtil() {
    }

    public static Bundle getBundle(String key, Serializable value) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(key, value);
        return bundle;
    }

    private static Intent intent(Context context, Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public static void toActivity(Fragment fragment, Class<?> cls, @Nullable Bundle bundle) {
        fragment.startActivity(intent(fragment.getContext(), cls, bundle));
    }

    public static void toActivityForResult(Activity activity, Class<?> cls, int requestCode, @Nullable Bundle bundle) {
        activity.startActivityForResult(intent(activity, cls, bundle), requestCode);
    }

    public static void toActivityForResult(Fragment fragment, Class<?> cls, int requestCode, @Nullable Bundle bundle) {
        fragment.startActivityForResult(intent(fragment.getContext(), cls, bundle), requestCode);
    }

    /**
     * Starts the activity as the root of a new task, closing every other activity of the app.
     */
    public static void toActivityBeRoot(Activity activity, Class<?> cls, @Nullable Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void toActivityWithFinish(Activity activity, Class<?> cls, @Nullable Bundle bundle) {
        activity.startActivity(intent(activity, cls, bundle));
        activity.finish();
    }
}
