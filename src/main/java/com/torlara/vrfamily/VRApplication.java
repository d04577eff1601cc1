/*
 * Sets up app-wide services when the process starts: the EasyView UI config with a custom loading
 * dialog and toast, AppInfo, a shared Retrofit instance, a Logger adapter and lifecycle hooks. The
 * hooks tie cleanup to screen teardown: when an activity or fragment goes away it is unregistered
 * from the default EventBus and RetrofitManager.cancel is called with its hashCode.
 * Application.onCreate runs before any activity is created, so these singletons are in place
 * before the first screen opens.
 */
package com.torlara.vrfamily;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.Toast;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.torlara.vrfamily.http.GsonConverterFactory;
import com.torlara.vrfamily.util.AppInfo;
import com.xcheng.retrofit.ExecutorCallAdapterFactory;
import com.xcheng.retrofit.RetrofitManager;
import com.xcheng.view.Config;
import com.xcheng.view.EasyView;
import com.xcheng.view.callback.GlobalLifecycleCallbacks;
import com.xcheng.view.controller.EasyFragment;
import com.xcheng.view.controller.dialog.LoadingDialog;
import com.xcheng.view.util.LocalDisplay;
import com.xcheng.view.util.ShapeBinder;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public class VRApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // EasyView.init runs first; the factory supplies the dialog shown while loading and the
        // toast used for global messages.
        EasyView.init(new Config.Builder(this)
                .factory(new Config.Factory() {

                    @NonNull
                    @Override
                    public Dialog createLoadingDialog(Context context, String hintText) {
                        return LoadingDialog.getSimpleDialog(context,R.layout.vr_dialog_loading);
                    }

                    @NonNull
                    @Override
                    public Toast createGlobalToast(Context context) {
                        // The toast is created with null text and styled once: centred on screen,
                        // with its view given a grey rounded background whose corner radius is
                        // 20dp converted to pixels.
                        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        ShapeBinder.with(Color.parseColor("#78848d"))
                                .radius(LocalDisplay.dp2px(20))
                                .drawableTo(toast.getView());
                        return toast;
                    }
                })
                .build());

        AppInfo.init(this);

        // The OkHttp pool allows zero idle connections with a 5-minute keep-alive, so no idle
        // connection is held for reuse. ExecutorCallAdapterFactory decides how calls are run and
        // the app's GsonConverterFactory parses bodies.
        RetrofitManager.create(new Retrofit.Builder()
                .client(new OkHttpClient.Builder()
                        .connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES))
                        .build())
                .baseUrl("http://192.168.2.172:8080")
                .addCallAdapterFactory(ExecutorCallAdapterFactory.INSTANCE)
                .addConverterFactory(GsonConverterFactory.create())
                .build());

        // The format would use tag VR_LOG, one stack method line and no thread info, but
        // isLoggable returns false for every priority and tag, so nothing is printed through this
        // adapter.
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .tag("VR_LOG")
                .methodCount(1)
                .showThreadInfo(false)
                .build()) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return false;
            }
        });

        globalLifecycle();
    }

    private void globalLifecycle() {
        // Activity and fragment events are both overridden here, so one registration covers
        // teardown of both.
        registerActivityLifecycleCallbacks(new GlobalLifecycleCallbacks() {

            @Override
            public void onActivityDestroyed(Activity activity) {
                cancel(activity);
            }

            @Override
            public void onFragmentViewDestroyed(FragmentManager fm, Fragment f) {
                // A fragment whose view is cached (an EasyFragment with cacheView() true) keeps
                // its subscriptions and requests when only its view goes; any other fragment is
                // cleaned up at that point.
                if (!(f instanceof EasyFragment) || !((EasyFragment) f).cacheView())
                    cancel(f);
            }

            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // Full destruction cleans up every fragment, including those that cached their
                // view.
                cancel(f);
            }

            private void cancel(Object obj) {
                // The isRegistered check lets cancel run more than once for the same object, e.g.
                // on view destruction and again on fragment destruction, without a second
                // unregister.
                if (EventBus.getDefault().isRegistered(obj))
                    EventBus.getDefault().unregister(obj);
                // Pending requests are cancelled by the owner's hashCode.
                RetrofitManager.cancel(obj.hashCode());
            }
        });
    }

}
