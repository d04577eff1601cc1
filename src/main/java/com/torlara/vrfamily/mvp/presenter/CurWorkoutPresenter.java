/*
 * Fetches a patient's current workout and the game list from VRService and hands each result, or
 * the HttpError, to the bound CurWorkout.View. Both requests are queued with tag() from
 * BasePresenter and answered through UICallback. For the workout, the presenter also builds a
 * HisWorkParam from the patient id, the first-workout day and the current level's workout day. The
 * view can pass that on to the history screen that HisWorkoutPresenter drives.
 */
package com.torlara.vrfamily.mvp.presenter;

import android.support.annotation.NonNull;

import com.torlara.vrfamily.http.UICallback;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.CurrentWorkout;
import com.torlara.vrfamily.model.Game;
import com.torlara.vrfamily.model.HisWorkParam;
import com.torlara.vrfamily.mvp.BasePresenter;
import com.torlara.vrfamily.mvp.contract.CurWorkout;
import com.torlara.vrfamily.util.DateUtil;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;

import java.util.Date;
import java.util.List;

public class CurWorkoutPresenter extends BasePresenter<CurWorkout.View> implements CurWorkout.Presenter {
    /**
     * patientId is final so the callback can capture it for the HisWorkParam it builds.
     */
    @Override public void getCurrentWorkout(final int patientId) {
        RetrofitManager.instance().create(VRService.class)
                .getCurrentWorkout(patientId)
                .enqueue(tag(),new UICallback<CurrentWorkout>() {
                    @Override public void onSuccess(Call2<CurrentWorkout> call, CurrentWorkout curWork) {
                        String time;
                        Date curDate = null;
                        Date firstDate = null;
                        CurrentWorkout.Level level = curWork.getLevel();
                        // The assignment inside the condition reads the date once. curDate stays
                        // null when there is no level or no workout date, and firstDate stays null
                        // when getFirstWorkout() is null, so the HisWorkParam may carry nulls.
                        if (level != null && (time = level.getWorkout_date()) != null) {
                            curDate = DateUtil.parseToDay(time);
                        }
                        if (curWork.getFirstWorkout() != null) {
                            firstDate = DateUtil.parseToDay(curWork.getFirstWorkout());
                        }
                        // HisWorkoutPresenter falls back to curDate when this firstDate is null,
                        // so a missing first workout still gives it a usable lower bound.
                        getView().httpCurrentWorkout(curWork,new HisWorkParam(patientId,firstDate,curDate));
                    }

                    @Override public void onError(Call2<CurrentWorkout> call, HttpError e) {
                        getView().failCurrentWorkout(e);
                    }
                });
    }

    /**
     * Requests the game list with no parameters and passes the list straight to the view; failures
     * go to failGames.
     */
    @Override public void getAllGames() {
        RetrofitManager.instance().create(VRService.class)
                .getAllGames()
                .enqueue(tag(),new UICallback<List<Game>>() {
                    @Override public void onSuccess(Call2<List<Game>> call, List<Game> games) {
                        getView().httpGames(games);
                    }

                    @Override public void onError(Call2<List<Game>> call, HttpError e) {
                        getView().failGames(e);
                    }
                });
    }

    public CurWorkoutPresenter(@NonNull CurWorkout.View view) {
        super(view);
    }
}
