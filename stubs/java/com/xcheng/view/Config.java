/*
 * Stand-in for com.xcheng.view.Config: the application context and the factory of the loading
 * dialog and the global toast.
 */
package com.xcheng.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.Toast;

public final class Config {
    public final Context context;
    public final Factory factory;

    private Config(Builder builder) {
        context = builder.context;
        factory = builder.factory;
    }

    public interface Factory {
        @NonNull
        Dialog createLoadingDialog(Context context, String hintText);

        @NonNull
        Toast createGlobalToast(Context context);
    }

    public static final class Builder {
        private final Context context;
        private Factory factory;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder factory(Factory factory) {
            this.factory = factory;
            return this;
        }

        public Config build() {
            return new Config(this);
        }
    }
}
