/*
 * Contract for the current-workout screen: the presenter fetches all games and one patient's
 * current workout, and the view gets a success or failure callback for each request; the workout
 * result arrives with the HisWorkParam it belongs to.
 */
package com.torlara.vrfamily.mvp.contract;

import com.torlara.vrfamily.model.CurrentWorkout;
import com.torlara.vrfamily.model.Game;
import com.torlara.vrfamily.model.HisWorkParam;
import com.torlara.vrfamily.mvp.IBasePresenter;
import com.torlara.vrfamily.mvp.IBaseView;
import com.xcheng.retrofit.HttpError;

import java.util.List;

public class CurWorkout {
    public interface Presenter extends IBasePresenter {
        void getAllGames();

        void getCurrentWorkout(int patientId);
    }
    public interface View extends IBaseView {
        void failGames(HttpError error);

        void failCurrentWorkout(HttpError error);

        void httpGames(List<Game> games);

        void httpCurrentWorkout(CurrentWorkout data, HisWorkParam request);
    }
}
