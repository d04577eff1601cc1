/*
 * Stand-in for ezy.ui.layout.LoadingLayout (an outside widget that no registry serves): shows its
 * content (the child given in the layout), a loading spinner, an empty text, or an error text with
 * a retry control that calls the retry listener.
 */
package ezy.ui.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    private View mContent;
    private final ProgressBar mLoading;
    private final TextView mEmpty;
    private final LinearLayout mError;
    private final TextView mErrorText;
    private final TextView mRetry;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLoading = new ProgressBar(context);
        mEmpty = text(context, "暂无数据", Color.GRAY);
        mErrorText = text(context, "加载失败", Color.GRAY);
        mRetry = text(context, "重试", Color.BLUE);
        mError = new LinearLayout(context);
        mError.setOrientation(LinearLayout.VERTICAL);
        mError.setGravity(Gravity.CENTER);
        mError.addView(mErrorText);
        mError.addView(mRetry);
    }

    private static TextView text(Context context, String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        return view;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContent = getChildAt(0);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(mLoading, center);
        addView(mEmpty, new LayoutParams(center));
        addView(mError, new LayoutParams(center));
        showContent();
    }

    public void setRetryListener(OnClickListener listener) {
        mRetry.setOnClickListener(listener);
    }

    public void setEmptyText(String text) {
        mEmpty.setText(text);
    }

    public void setErrorText(String text) {
        mErrorText.setText(text);
    }

    public void showContent() {
        show(mContent);
    }

    public void showLoading() {
        show(mLoading);
    }

    public void showEmpty() {
        show(mEmpty);
    }

    public void showError() {
        show(mError);
    }

    private void show(View shown) {
        for (View view : new View[]{mContent, mLoading, mEmpty, mError}) {
            if (view != null) view.setVisibility(view == shown ? VISIBLE : GONE);
        }
    }
}
