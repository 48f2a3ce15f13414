package com.lannevel.base.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.adapter.BaseRecyclerAdapter;
import app.adapter.BaseViewHolder;

/**
 * The list adapter of the older screens: the app's BaseRecyclerAdapter (one row layout, a list of
 * items), whose rows are bound through {@link ViewHolder}.
 */
public abstract class CommonAdapter<T> extends BaseRecyclerAdapter<T> {

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(context, parent, layoutId);
    }

    @Override
    public final void convert(BaseViewHolder holder, T itemData, int position) {
        convert((ViewHolder) holder, itemData, position);
    }

    /** Binds a row; the older screens override this or, under its other name, bindItem. */
    public void convert(ViewHolder holder, T itemData, int position) {
        bindItem(holder, itemData, position);
    }

    public void bindItem(ViewHolder holder, T itemData, int position) {
    }

    /** Replaces the items (setData under the name the members page calls). */
    public void updateData(List<T> items) {
        setData(items);
    }

    /** Appends the items (the next page) and shows them. */
    public void addData(List<T> more) {
        if (more != null) {
            datas.addAll(more);
            notifyDataSetChanged();
        }
    }
}
