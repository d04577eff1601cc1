/*
 * Contract for the workout-history screen: the presenter loads history in CURRENT, LAST or NEXT
 * mode, optionally as a refresh, and the view receives the result or the error, plus whether its
 * previous and next controls should be enabled.
 */
package com.torlara.vrfamily.mvp.contract;

import android.support.annotation.IntDef;

import com.torlara.vrfamily.model.HisWorkout;
import com.torlara.vrfamily.mvp.IBasePresenter;
import com.torlara.vrfamily.mvp.IBaseView;
import com.xcheng.retrofit.HttpError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HistoryWorkout {
    public interface Presenter extends IBasePresenter {
        int CURRENT = 0;
        int LAST = 1;
        int NEXT = 2;

        void getHisWorkout(boolean refresh, @WorkoutMode int mode);

        /**
         * Source-only int annotation restricting mode arguments to the three constants above.
         */
        @IntDef({CURRENT, LAST, NEXT})
        @Retention(RetentionPolicy.SOURCE)
        @interface WorkoutMode {
        }
    }

    public interface View extends IBaseView {
        void httpHisWorkout(HisWorkout result);

        void failHisWorkout(HttpError error);

        void switchEnable(boolean prevEnable, boolean nextEnable);
    }
}
