/*
 * Shows the logged-in user's current training summary (score dial, radar chart, two comparison
 * cards, per-game scores) and a horizontal list of available games. initView binds the views, asks
 * the presenter for all games and checks login. setListener wires the retry buttons and
 * pull-to-refresh, then starts a refresh that requests the current workout for patientId. The
 * presenter answers through httpCurrentWorkout/failCurrentWorkout and httpGames/failGames, which
 * fill the views or switch three LoadingLayouts to content, empty or error. A missing login opens
 * the login screen, and onActivityResult either binds the user and refreshes again or closes the
 * host activity.
 */
package com.torlara.vrfamily.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.torlara.vrfamily.R;
import com.torlara.vrfamily.activity.HisWorkoutTabActivity;
import com.torlara.vrfamily.adapter.GameAdapter;
import com.torlara.vrfamily.adapter.GameScoreAdapter;
import com.torlara.vrfamily.model.CurrentWorkout;
import com.torlara.vrfamily.model.Game;
import com.torlara.vrfamily.model.HisWorkParam;
import com.torlara.vrfamily.model.LoginInfo;
import com.torlara.vrfamily.mvp.contract.CurWorkout;
import com.torlara.vrfamily.mvp.presenter.CurWorkoutPresenter;
import com.torlara.vrfamily.util.LoginDispatcher;
import com.torlara.vrfamily.util.NumberUtil;
import com.torlara.vrfamily.widget.DashboardView;
import com.torlara.vrfamily.widget.radarview.RadarData;
import com.torlara.vrfamily.widget.radarview.RadarView;
import com.xcheng.retrofit.HttpError;
import com.xcheng.retrofit.Utils;
import com.xcheng.view.controller.EasyFragment;
import com.xcheng.view.util.JumpUtil;
import com.xcheng.view.util.LocalDisplay;
import com.xcheng.view.util.ShapeBinder;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements CurWorkout.View so that CurWorkoutPresenter can deliver workout and game results back
 * into this fragment.
 */
public class TrainFragment extends EasyFragment implements CurWorkout.View {

    @BindView(R.id.dashView)
    DashboardView mDashView;
    @BindView(R.id.tv_patName)
    TextView tvPatName;
    @BindView(R.id.tv_patId)
    TextView tvPatId;
    @BindView(R.id.tv_score_level)
    TextView tvScoreLevel;
    @BindView(R.id.iv_up_or_down_level)
    ImageView ivUpOrDownLevel;
    @BindView(R.id.tv_compare_level)
    TextView tvCompareLevel;
    @BindView(R.id.tv_date_level)
    TextView tvDateLevel;
    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.iv_cp_icon1)
    ImageView ivCp1;
    @BindView(R.id.tv_c1_score)
    TextView tvC1Score;
    @BindView(R.id.tv_c1_compare)
    TextView tvC1Compare;
    @BindView(R.id.tv_c1_alias)
    TextView tvC1Alias;
    @BindView(R.id.tv_c1_comment)
    TextView tvC1Comment;

    @BindView(R.id.iv_cp_icon2)
    ImageView ivCp2;
    @BindView(R.id.tv_c2_score)
    TextView tvC2Score;
    @BindView(R.id.tv_c2_compare)
    TextView tvC2Compare;
    @BindView(R.id.tv_c2_alias)
    TextView tvC2Alias;
    @BindView(R.id.tv_c2_comment)
    TextView tvC2Comment;
    @BindView(R.id.rv_game)
    RecyclerView rvGameView;
    @BindView(R.id.loadingLayout_workout)
    LoadingLayout workLoadingLayout;
    @BindView(R.id.loadingLayout_treat)
    LoadingLayout treatLoadingLayout;
    @BindView(R.id.rv_treatContent)
    RecyclerView rvTreatContent;
    @BindView(R.id.loadingLayout_gameScore)
    LoadingLayout gameScoreLoadingLayout;
    @BindView(R.id.ev_id_smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Colour for a comparison result above zero; downColor is used for zero or below, and both are
     * filled in by the view binding.
     */
    @BindColor(R.color.themeColor)
    int upColor;
    @BindColor(R.color.downColor)
    int downColor;

    /**
     * The id of the logged-in user shown in the header, set by bindUserInfo. Every workout
     * request, from pull-to-refresh or retry, is sent with it.
     */
    private int patientId;
    private CurWorkoutPresenter mCurWorkoutPresenter;

    /**
     * Stored from the last successful workout response and handed unchanged to the history screen;
     * it stays null until a response arrives.
     */
    private HisWorkParam mHisWorkParam;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_train;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must run before any bound field is touched below, since every view field is null until
        // the binding assigns it.
        ButterKnife.bind(this, getView());
        mCurWorkoutPresenter = new CurWorkoutPresenter(this);
        mCurWorkoutPresenter.getAllGames();
        // Four offsets, one per radar vertex, matching the four axes that bindRadar supplies.
        mRadarView.setVertexTextOffsets(new float[]{46f, 40f, 40f, 46f});

        checkLogin();
    }

    /**
     * Assumes LoginInfo.getLoginInfo() is non-null; it is only called after checkLogin finds a
     * login or after the login screen returns RESULT_OK.
     */
    private void bindUserInfo(){
        LoginInfo user = LoginInfo.getLoginInfo();
        patientId = user.getId();
        tvPatName.setText(user.getName());
        tvPatId.setText("ID:" + user.getId());
    }

    /**
     * Sets the final score and situation first, then animates the "score" property from 0 up to
     * that value over 1000 ms at constant speed. The situation is set once from the final score,
     * so it does not follow the animation.
     */
    private void dashAnim(float score) {
        mDashView.setScore(score);
        mDashView.setSituationByScore(score);
        // 动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(mDashView, "score", 0, score);
        animator.setDuration(1000L).
                setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Without a login, the login screen is opened through LoginDispatcher and its result comes
     * back in onActivityResult under REQUEST_LOGIN.
     */
    private void checkLogin(){
        if (LoginInfo.getLoginInfo()==null){
            LoginDispatcher.NO_LOGIN.toLoginView(this, null);
        }else {
            bindUserInfo();
        }
    }

    @Override
    @OnClick(R.id.tv_hisWorkout)
    public void onClick(View v){
        super.onClick(v);
        if (v.getId()==R.id.tv_hisWorkout){
            JumpUtil.toActivity(this, HisWorkoutTabActivity.class, JumpUtil.getBundle(HisWorkParam.class.getName(),mHisWorkParam));

        }
    }

    @Override
    public void setListener() {
        super.setListener();
        // Retrying the workout section shows the spinner and requests the current workout again;
        // the answer arrives in httpCurrentWorkout or failCurrentWorkout.
        workLoadingLayout.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                workLoadingLayout.showLoading();
                mCurWorkoutPresenter.getCurrentWorkout(patientId);
            }
        });
        // Retrying the game list only re-requests all games; httpGames or failGames then resolves
        // the spinner.
        treatLoadingLayout.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                treatLoadingLayout.showLoading();
                mCurWorkoutPresenter.getAllGames();
            }
        });

        //精确触发下拉刷新监听
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mCurWorkoutPresenter.getCurrentWorkout(patientId);
            }
        });
        // Starts a refresh with no delay, which fires the listener above and so loads the current
        // workout.
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * When Utils.isEmpty reports no data, the game score section shows its empty text and the list
     * is left untouched. Otherwise the scores go into a two-column grid.
     */
    private void bindGame(List<CurrentWorkout.GameScore> data) {
        if (Utils.isEmpty(data)){
            gameScoreLoadingLayout.setEmptyText("暂无游戏得分信息");
            gameScoreLoadingLayout.showEmpty();
            return;
        }
        gameScoreLoadingLayout.showContent();
        rvGameView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvGameView.setAdapter(new GameScoreAdapter(getContext(), data));
        // After the grid first lays out, the outer scroll view is reset to the top, because the
        // grid's height change can shift it. The listener then removes itself so the reset happens
        // once per bind.
        rvGameView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ScrollView scrollView = findViewById(R.id.scrollView);
                scrollView.setScrollY(0);
                rvGameView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void bindLevel(CurrentWorkout.Level level) {
        // A null level leaves the dial and level texts showing whatever was bound before.
        if (level == null) return;
        dashAnim((float) level.getScore());
        // Only a strictly positive result counts as a rise. A result of 2 reads "较上次 +2" in
        // upColor. A result of -2 reads "较上次 -2", since the number carries its own minus. A result
        // of 0 gets no sign and downColor.
        boolean jump = level.getCompare_result() > 0;
        tvScoreLevel.setText(NumberUtil.format2f(level.getScore()));
        tvCompareLevel.setText("较上次 " + (jump ? "+" : "") + level.getCompare_result());
        tvCompareLevel.setTextColor(jump ? upColor : downColor);
        ShapeBinder.with(GradientDrawable.RECTANGLE)
                .stroke(jump ? upColor : downColor)
                .radius(LocalDisplay.dp2px(11))
                .drawableTo(tvCompareLevel);
        tvDateLevel.setText("训练日期 " + level.getWorkout_date());
        ivUpOrDownLevel.setImageResource(jump ? R.drawable.ic_score_up : R.drawable.ic_score_down);
    }

    @SuppressLint("SetTextI18n")
    private void bindCompare(CurrentWorkout.Compare c1, CurrentWorkout.Compare c2) {
        // Each card is filled only when its comparison is non-null, so a null keeps the card's
        // previous content.
        if (c1 != null) {
            boolean jump = c1.getCompare_result() > 0;
            tvC1Alias.setText(c1.getAlias());
            tvC1Comment.setText(c1.getComment());
            tvC1Comment.setTextColor(jump ? upColor : downColor);
            // The sign comes from jump and the magnitude from Math.abs. So -1.5 is shown as "-"
            // followed by 1.5 formatted, and 0 is shown with a "-" prefix.
            tvC1Compare.setText((jump ? "+" : "-") + NumberUtil.format2f(Math.abs(c1.getCompare_result())));
            tvC1Compare.setTextColor(jump ? upColor : downColor);
            tvC1Score.setText(NumberUtil.format2f(c1.getScore()));
            ivCp1.setImageResource(c1.getIcon());
            ShapeBinder.with(GradientDrawable.RECTANGLE)
                    .stroke(jump ? upColor : downColor)
                    .radius(LocalDisplay.dp2px(10))
                    .drawableTo(tvC1Compare);
        }

        if (c2 != null){
            boolean jump2 = c2.getCompare_result() > 0;
            tvC2Alias.setText(c2.getAlias());
            tvC2Comment.setText(c2.getComment());
            tvC2Comment.setTextColor(jump2 ? upColor : downColor);
            tvC2Compare.setText((jump2 ? "+" : "-") + NumberUtil.format2f(Math.abs(c2.getCompare_result())));
            tvC2Compare.setTextColor(jump2 ? upColor : downColor);
            tvC2Score.setText(NumberUtil.format2f(c2.getScore()));
            ivCp2.setImageResource(c2.getIcon());
            ShapeBinder.with(GradientDrawable.RECTANGLE)
                    .stroke(jump2 ? upColor : downColor)
                    .radius(LocalDisplay.dp2px(10))
                    .drawableTo(tvC2Compare);
        }
    }

    /**
     * Draws the radar and the comparison cards. A null radar switches the workout section to its
     * empty state, overriding the showContent that httpCurrentWorkout called just before.
     */
    private void bindRadar(CurrentWorkout.Radar data){
        if (data==null) {
            workLoadingLayout.setEmptyText("暂无训练信息");
            workLoadingLayout.showEmpty();
            return;
        }
        workLoadingLayout.showContent();
        bindCompare(data.getHeadway(), data.getWorst());
        // Clears the old series first, so a refresh replaces the previous chart instead of adding
        // another polygon.
        mRadarView.clearRadarData();
        float power = (float) data.getPower();
        float stability = (float) data.getStability();
        float horizontal = (float) data.getHorizontal();
        float vertical = (float) data.getVertical();

        ArrayList<String> vertexText = new ArrayList<>();
        // The order here (power, stability, horizontal, vertical) must match the icon list and the
        // data1 values below, because the chart pairs them by index.
        Collections.addAll(vertexText, "爆发" + NumberUtil.format2f(power) + "分",
                "稳定" + NumberUtil.format2f(stability) + "分", "平移" + NumberUtil.format2f(horizontal) +
                        "分", "抬举" + NumberUtil.format2f(vertical) + "分");
        mRadarView.setVertexText(vertexText);

        // 雷达图图标
        ArrayList<Integer> vertexIconResid = new ArrayList<>();
        Collections.addAll(vertexIconResid, R.drawable.ic_power, R.drawable.ic_stability,
                R.drawable.ic_horizontal, R.drawable.ic_vertical);
        mRadarView.setVertexIconResid(vertexIconResid);

        ArrayList<Float> data1 = new ArrayList<>();
        Collections.addAll(data1, power, stability, horizontal, vertical);

        ArrayList<String> valueText = new ArrayList<>();
        // One blank string per axis, so value text is enabled but nothing is printed at the data
        // points.
        Collections.addAll(valueText, "", "", "", "");

        RadarData radarData1 = new RadarData(data1);
        radarData1.setValueText(valueText);
        radarData1.setValueTextEnable(true);
        radarData1.setValueTextColor(ContextCompat.getColor(getContext(), R.color.ev_text_grey));
        radarData1.setValueTextSize(LocalDisplay.convert(TypedValue.COMPLEX_UNIT_SP, 14, getContext()));
        radarData1.setColor(ContextCompat.getColor(getContext(), R.color.themeColor));
        mRadarView.setData(radarData1);
    }

    /**
     * Runs its steps in order: store the history parameter, end the refresh as successful, then
     * bind the radar (which may show the empty state), the level and the game scores.
     */
    @Override
    public void httpCurrentWorkout(CurrentWorkout data, HisWorkParam hisWorkParam) {
        mHisWorkParam = hisWorkParam;
        workLoadingLayout.showContent();
        mSmartRefreshLayout.finishRefresh(0, true);
        bindRadar(data.getRadar());
        bindLevel(data.getLevel());
        bindGame(data.getGameScore());

    }

    /**
     * Ends the refresh as failed and shows the error on the workout section. The game score
     * section gets its empty text rather than an error.
     */
    @Override
    public void failCurrentWorkout(HttpError error) {
        mSmartRefreshLayout.finishRefresh(0, false);
        workLoadingLayout.setErrorText(error.msg);
        workLoadingLayout.showError();
        gameScoreLoadingLayout.setEmptyText("暂无游戏得分信息");
        gameScoreLoadingLayout.showEmpty();
    }

    @Override
    public void httpGames(List<Game> data) {
        treatLoadingLayout.showContent();
        rvTreatContent.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvTreatContent.setAdapter(new GameAdapter(getContext(), data));
    }

    @Override
    public void failGames(HttpError error) {
        treatLoadingLayout.setErrorText(error.msg);
        treatLoadingLayout.showError();
    }

    /**
     * After the login screen returns with RESULT_OK, the new user is bound and a refresh reloads
     * the workout with the new patientId. Any other result finishes the host activity, so the
     * screen is never left without a user.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LoginDispatcher.REQUEST_LOGIN){
            if (resultCode == Activity.RESULT_OK){
                bindUserInfo();
                mSmartRefreshLayout.autoRefresh(0);
            }else {
                getActivity().finish();
            }
        }
    }

}
