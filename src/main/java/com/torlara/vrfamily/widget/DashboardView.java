/*
 * Custom view that draws a 240-degree gauge: a grey track, a theme-coloured arc proportional to a
 * score on a 0 to 10 scale, the score as text at the centre and a rating label beneath it.
 * setScore is called by a property animator and redraws on every frame. setSituationByScore sets
 * the label on its own, so the label matches the shown number only when both are called with the
 * same score.
 */
package com.torlara.vrfamily.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.torlara.vrfamily.R;
import com.torlara.vrfamily.util.NumberUtil;

/**
 * 仪表盘：0-10 分的圆弧、分数和分数段对应的评价
 */
public class DashboardView extends View {
    /**
     * Angles are in degrees, clockwise from three o'clock. Starting at 150 and sweeping 240 ends
     * at 30, which leaves a 120-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 150f;
    private static final float SWEEP_ANGLE = 240f;
    private static final float MAX_SCORE = 10f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private final int mColor;
    private final float mDensity;
    private float mScore;
    private String mSituation = "";

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mColor = ContextCompat.getColor(context, R.color.themeColor);
        mDensity = getResources().getDisplayMetrics().density;
    }

    /**
     * 属性动画 "score" 调用
     */
    public void setScore(float score) {
        mScore = score;
        invalidate();
    }

    public void setSituationByScore(float score) {
        // Bands are: below 4, 4 to under 6, 6 to under 8, and 8 or more. For example, 7.52 falls
        // in the third band.
        if (score < 4) mSituation = "较差";
        else if (score < 6) mSituation = "一般";
        else if (score < 8) mSituation = "良好";
        else mSituation = "优秀";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = 10 * mDensity;
        // Shrinks the arc by one stroke width so the stroke, which is centred on the rectangle's
        // edge, stays inside the shorter side with half a stroke to spare.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mArcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);

        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.LTGRAY);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mPaint);
        mPaint.setColor(mColor);
        // The score is clamped to the range 0 to 10 for the arc only. A score of 7.5 sweeps 180
        // degrees and 12 sweeps the full 240, while the text still shows the raw score.
        float ratio = Math.max(0, Math.min(mScore, MAX_SCORE)) / MAX_SCORE;
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * ratio, false, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Text sizes scale with the gauge. The score's baseline is at the centre, and the label
        // sits one fifth of the size below it.
        mPaint.setTextSize(size / 5);
        canvas.drawText(NumberUtil.format2f(mScore), cx, cy, mPaint);
        mPaint.setColor(Color.DKGRAY);
        mPaint.setTextSize(size / 9);
        canvas.drawText(mSituation, cx, cy + size / 5, mPaint);
    }
}
