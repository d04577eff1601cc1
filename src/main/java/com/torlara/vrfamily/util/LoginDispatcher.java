/*
 * Chooses how the app goes to the login screen and comes back, and each constant carries its own
 * message text. By default the login screen is started for result with REQUEST_LOGIN; on success
 * the login activity returns RESULT_OK and finishes. EXIT instead makes login the root activity,
 * and on success it opens the main activity. The chosen constant travels in the extras bundle
 * under this class's name, and findDispatcher reads it back from the login activity's intent.
 */
package com.torlara.vrfamily.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.torlara.vrfamily.activity.LoginActivity;
import com.torlara.vrfamily.activity.MainActivity;
import com.xcheng.view.util.JumpUtil;
import com.xcheng.view.util.ToastLess;

/**
 * <pre>
 *     desc   : 跳转到LoginActivity
 * </pre>
 */
public enum LoginDispatcher {

    NO_LOGIN("请先登录"),
    SESSION_TIMEOUT("登录信息过期"),
    /**
     * EXIT expects no result. Its fragment variant reuses the activity variant, and success
     * replaces the login screen with MainActivity instead of returning to a caller.
     */
    EXIT("请重新登录") {
        @Override
        public void toLoginView(Activity activity, @Nullable Bundle bundle) {
            JumpUtil.toActivityBeRoot(activity, LoginActivity.class,
                    addDispatcherBundle(bundle));
        }

        @Override
        public void toLoginView(Fragment fragment, @Nullable Bundle bundle) {
            toLoginView(fragment.getActivity(), bundle);
        }

        @Override
        public void loginSuccess(Activity activity, @Nullable Bundle bundle) {
            ToastLess.showToast("登录成功");
            JumpUtil.toActivityWithFinish(activity, MainActivity.class, bundle);
            // Passing 0, 0 turns off the transition animation.
            activity.overridePendingTransition(0, 0);
        }
    };

    public static final int REQUEST_LOGIN = 2;

    public static final String KEY_FROM_LOGIN = "key_from_login";
    private String text;

    LoginDispatcher(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void loginSuccess(Activity from, @Nullable Bundle bundle) {
        ToastLess.showToast("登录成功");
        // Any bundle given is returned as the result intent's extras, so the caller's
        // onActivityResult can read it.
        if (bundle != null)
            from.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        else
            from.setResult(Activity.RESULT_OK);
        from.finish();
        from.overridePendingTransition(0, 0);
    }

    public void toLoginView(Activity activity, @Nullable Bundle bundle) {
        JumpUtil.toActivityForResult(activity, LoginActivity.class,
                REQUEST_LOGIN, addDispatcherBundle(bundle));
    }

    public void toLoginView(Fragment fragment, @Nullable Bundle bundle) {
        JumpUtil.toActivityForResult(fragment, LoginActivity.class,
                REQUEST_LOGIN, addDispatcherBundle(bundle));
    }

    @NonNull
    Bundle addDispatcherBundle(@Nullable Bundle bundle) {
        if (bundle == null) bundle = new Bundle();
        // Enum constants are serializable, so the constant itself is stored. A bundle passed in by
        // the caller is changed in place and returned.
        bundle.putSerializable(LoginDispatcher.class.getName(), this);
        return bundle;
    }

    @NonNull
    public static LoginDispatcher findDispatcher(@NonNull Intent intent) {
        LoginDispatcher dispatcher = (LoginDispatcher) intent
                .getSerializableExtra(LoginDispatcher.class.getName());
        // An intent without the extra is treated as NO_LOGIN, so the default start-for-result flow
        // applies.
        return dispatcher == null ? NO_LOGIN : dispatcher;
    }
}
