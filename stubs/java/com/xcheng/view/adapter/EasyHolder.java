/*
 * Stand-in for com.xcheng.view.adapter.EasyHolder: a RecyclerView holder that finds its views by id.
 */
package com.xcheng.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class EasyHolder extends RecyclerView.ViewHolder {
    public EasyHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) itemView.findViewById(viewId);
    }

    public EasyHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
