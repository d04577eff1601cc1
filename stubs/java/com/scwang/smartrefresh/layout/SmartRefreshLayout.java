/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: a downward pull over its content
 * (when the content is at its top), or autoRefresh, starts a refresh and calls the refresh
 * listener; a spinner shows at the top until finishRefresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar mHeader;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * getResources().getDisplayMetrics().density;
        mHeader = new ProgressBar(context);
        mHeader.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mHeader, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    @Override
    public boolean autoRefresh(int delayed) {
        if (mRefreshing) return false;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        }, delayed);
        return true;
    }

    private void startRefresh() {
        if (mRefreshing) return;
        mRefreshing = true;
        mHeader.setVisibility(VISIBLE);
        if (mListener != null) mListener.onRefresh(this);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshing = false;
                mHeader.setVisibility(GONE);
            }
        }, delayed);
        return this;
    }

    private boolean contentAtTop() {
        View content = getChildAt(0);
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return ev.getY() - mDownY > mTouchSlop && contentAtTop() && !mRefreshing;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A refresh starts only on release, after a pull of more than 60dp. In the library the
        // header follows the finger while pulling, which this stub does not do.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getY() - mDownY > mTriggerDistance) {
            startRefresh();
        }
        return true;
    }
}
