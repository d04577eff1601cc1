/*
 * Loads and shows charts of a patient's past workouts for one week or month, with data coming from
 * HisWorkoutPresenter through the HistoryWorkout.View callbacks. The first visible load and every
 * pull-down call the presenter for the current period, and the arrow buttons ask for the previous
 * or next one. Each reply ends in httpHisWorkout or failHisWorkout, which update the LoadingLayout
 * and CharHelper and close the pull-down header. mHisWorkout is the state these paths share: while
 * it is null, progress and errors take over the whole screen, and once charts are shown, errors
 * appear only as a message.
 */
package com.torlara.vrfamily.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torlara.vrfamily.R;
import com.torlara.vrfamily.model.HisWorkout;
import com.torlara.vrfamily.mvp.contract.HistoryWorkout;
import com.torlara.vrfamily.mvp.presenter.HisWorkoutPresenter;
import com.torlara.vrfamily.util.CharHelper;
import com.xcheng.retrofit.HttpError;
import com.xcheng.view.controller.EasyFragment;

import ezy.ui.layout.LoadingLayout;

/**
 * 运动数据
 */
public class WorkoutFragment extends EasyFragment implements HistoryWorkout.View {

    private HisWorkoutPresenter mPresenter;
    private CharHelper mCharHelper;
    /**
     * Holds the last data that loaded successfully. It stays null until the first success, and the
     * refresh, lazy-load and failure paths check it.
     */
    private HisWorkout mHisWorkout;

    @BindView(R.id.iv_last) View ivLast;
    @BindView(R.id.iv_next) View ivNext;
    @BindView(R.id.vr_loadingLayout) LoadingLayout loadingLayout;
    @BindView(R.id.ev_id_smartRefreshLayout) SmartRefreshLayout mSmartRefreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_workout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Binding has to run before anything else here, because the retry listener below and every
        // callback use the bound views.
        ButterKnife.bind(this, getView());
        mPresenter = new HisWorkoutPresenter(this, getArguments());
        // CharHelper takes its week-or-month flag from the presenter, so the presenter must be
        // created first.
        mCharHelper = new CharHelper(getView(), mPresenter.isWeek());
        mCharHelper.initCharts();
        // The retry button on the error page starts the same pull-down refresh, so a retry runs
        // the refresh listener's request.
        loadingLayout.setRetryListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSmartRefreshLayout.autoRefresh();
                    }
                }
        );
    }

    @Override
    public void setListener() {
        super.setListener();
        mSmartRefreshLayout.setOnRefreshListener(
                new OnRefreshListener() {
                    @Override
                    public void onRefresh(RefreshLayout refreshLayout) {
                        // A pull-down asks the presenter again for the current period, unlike the
                        // last and next arrows, which pass LAST or NEXT.
                        mPresenter.getHisWorkout(false, HistoryWorkout.Presenter.CURRENT);
                        // The full-screen loader appears only when nothing has loaded yet.
                        // Otherwise the refresh header alone shows progress over the existing
                        // charts.
                        if (mHisWorkout == null)loadingLayout.showLoading();
                    }
                }
        );
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Lazy loading does nothing when data is already held, so coming back to the fragment does
        // not fetch again.
        if (mHisWorkout != null) return;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void httpHisWorkout(HisWorkout hisWorkout) {
        loadingLayout.showContent();
        mHisWorkout = hisWorkout;
        mCharHelper.bindCharts(mHisWorkout);
        // The header closes with no delay and is marked successful. The failure path passes false
        // instead.
        mSmartRefreshLayout.finishRefresh(0, true);
    }

    @Override
    public void failHisWorkout(HttpError httpError) {
        // With no data yet, the error page shows the server message and offers retry. With data
        // present, the charts stay and only a message appears.
        if (mHisWorkout == null){
            loadingLayout.setErrorText(httpError.msg);
            loadingLayout.showError();
        }else showMessage(httpError.msg);
        mSmartRefreshLayout.finishRefresh(0, false);
    }

    @Override
    public void switchEnable(boolean enableLast, boolean enableNext) {
        ivLast.setEnabled(enableLast);
        ivNext.setEnabled(enableNext);
    }

    @Override
    @OnClick({R.id.iv_last, R.id.iv_next})
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Both arrows pass true as the first argument, while the pull-down path passes false.
        if (id == R.id.iv_last){
            mPresenter.getHisWorkout(true, HistoryWorkout.Presenter.LAST);
        }else if (id == R.id.iv_next){
            mPresenter.getHisWorkout(true, HistoryWorkout.Presenter.NEXT);
        }
    }
}
