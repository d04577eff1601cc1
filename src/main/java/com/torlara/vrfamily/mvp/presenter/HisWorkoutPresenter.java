/*
 * Pages a patient's workout history by week or by month. curIndex counts periods away from
 * curDate, where 0 is the period of curDate and negative values are earlier. Each request shifts
 * curDate by the target offset, formats it, and calls getHisWorkout with "week" or "month" as the
 * path segment. The new index is committed only on success, and the view then gets the data plus
 * two flags for switchEnable. Construction needs a Bundle holding a serialized HisWorkParam and a
 * "tag" string.
 */
package com.torlara.vrfamily.mvp.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.torlara.vrfamily.http.AnimCallback;
import com.torlara.vrfamily.http.VRService;
import com.torlara.vrfamily.model.HisWorkParam;
import com.torlara.vrfamily.model.HisWorkout;
import com.torlara.vrfamily.mvp.BasePresenter;
import com.torlara.vrfamily.mvp.contract.HistoryWorkout;
import com.torlara.vrfamily.util.DateUtil;
import com.xcheng.retrofit.Call2;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.RetrofitManager;

import java.util.Calendar;
import java.util.Date;

public class HisWorkoutPresenter extends BasePresenter<HistoryWorkout.View> implements HistoryWorkout.Presenter {
    private final int     patientId;
    private       Date    curDate;
    private       Date    firstDate;
    private final boolean isWeek;
    /**
     * Offset in weeks or months from curDate of the last period that loaded successfully; starts
     * at 0.
     */
    private       int     curIndex;

    public boolean isWeek() {
        return isWeek;
    }

    /**
     * LAST steps one period back and NEXT one forward; any other mode reloads the current offset.
     * The step goes into tempIndex first, so a failed request leaves curIndex unchanged.
     * isShowView decides whether AnimCallback receives the view or null.
     */
    @Override public void getHisWorkout(boolean isShowView, @WorkoutMode final int mode) {
        int tempIndex = curIndex;
        if (mode == LAST) {
            tempIndex -= 1;
        } else if (mode == NEXT) {
            tempIndex += 1;
        }
        final String tempDataTime = isWeek ? getLastWeekFirstDay(tempIndex) : getLastMonth(tempIndex);
        RetrofitManager.instance().create(VRService.class)
                .getHisWorkout(patientId, pathSegment(isWeek), tempDataTime)
                .enqueue(tag(), new AnimCallback<HisWorkout>(isShowView ? getView() : null) {
                    @Override public void onSuccess(Call2<HisWorkout> call, HisWorkout hisWorks) {
                        if (mode == LAST) {
                            curIndex -= 1;
                        } else if (mode == NEXT) {
                            curIndex += 1;
                        }
                        // The requested date string is parsed back into a Date to derive the
                        // flags. curCompare is true while curIndex is behind the current period,
                        // e.g. -1 after one LAST. firstCompare is true while firstDate lies before
                        // the requested period.
                        Date temp = isWeek ? DateUtil.parseToDay(tempDataTime) :
                                DateUtil.parseToMonth(tempDataTime);
                        boolean curCompare = curIndex < 0;
                        boolean firstCompare = firstDate.compareTo(temp) < 0;
                        getView().switchEnable(firstCompare, curCompare);
                        getView().httpHisWorkout(hisWorks);
                    }

                    @Override public void onError(Call2<HisWorkout> call, HttpError e) {
                        getView().failHisWorkout(e);
                    }
                });
    }

    public HisWorkoutPresenter(@NonNull final HistoryWorkout.View view, Bundle bundle) {
        super(view);
        HisWorkParam hisWorkParam = (HisWorkParam) bundle.getSerializable(HisWorkParam.class.getName());
        // isWeek is true only for the exact tag "week"; any other or missing tag gives month mode.
        isWeek = "week".equals(bundle.getString("tag"));
        patientId = hisWorkParam.patientId;
        curDate = hisWorkParam.curDate;
        firstDate = hisWorkParam.firstDate;
        // Without a first workout date, firstDate falls back to curDate, so the firstCompare check
        // in getHisWorkout measures against the current date.
        if (firstDate == null) {
            firstDate = curDate;
        }
    }

    /**
     * Shifts curDate by index weeks and formats the result as a day string; index -1 gives the
     * same weekday one week before curDate.
     */
    private String getLastWeekFirstDay(int index) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(curDate);
        calendar.add(Calendar.WEEK_OF_MONTH, index);
        return DateUtil.formatToDay(calendar.getTime());
    }

    /**
     * Shifts curDate by index months and formats the result as a month string; e.g. index -2 from
     * a date in March lands in January.
     */
    private String getLastMonth(int index) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(curDate);
        instance.add(Calendar.MONTH, index);
        return DateUtil.formatToMonth(instance.getTime());
    }

    private String pathSegment(boolean isWeek) {
        return isWeek ? "week" : "month";
    }
}
