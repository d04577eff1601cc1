/*
 * An abstract Callback2 whose three overrides, onStart, onFinish and onCancel, each only call
 * super. It gives AnimCallback and other subclasses a shared base.
 */
package com.torlara.vrfamily.http;

import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.Callback2;

public abstract class UICallback<T> extends Callback2<T> {

    @Override
    public void onStart(Call2<T> call2) {
        super.onStart(call2);
    }

    @Override
    public void onFinish(Call2<T> call2) {
        super.onFinish(call2);
    }

    @Override
    public void onCancel(Call2<T> call2) {
        super.onCancel(call2);
    }
}
