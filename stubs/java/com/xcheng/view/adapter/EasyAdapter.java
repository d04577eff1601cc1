/*
 * Stand-in for com.xcheng.view.adapter.EasyAdapter: a RecyclerView adapter of one item layout.
 */
package com.xcheng.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class EasyAdapter<T> extends RecyclerView.Adapter<EasyHolder> {
    protected final Context mContext;
    private final List<T> mData;
    private final int mLayoutId;

    public EasyAdapter(Context context, @Nullable List<T> data, int layoutId) {
        mContext = context;
        mData = data != null ? data : new ArrayList<T>();
        mLayoutId = layoutId;
    }

    public abstract void convert(EasyHolder holder, T item, int position);

    @Override
    public EasyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EasyHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(EasyHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
