/*
 * Stand-in for com.xcheng.view.callback.GlobalLifecycleCallbacks: activity lifecycle callbacks that
 * also report the fragment view and fragment destruction of every FragmentActivity.
 */
package com.xcheng.view.callback;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public abstract class GlobalLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
    }

    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (!(activity instanceof FragmentActivity)) return;
        ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                        GlobalLifecycleCallbacks.this.onFragmentViewDestroyed(fm, f);
                    }

                    @Override
                    public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                        GlobalLifecycleCallbacks.this.onFragmentDestroyed(fm, f);
                    }
                }, true);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
