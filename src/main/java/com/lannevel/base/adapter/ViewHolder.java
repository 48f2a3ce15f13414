/*
 * Each setter forwards to the BaseViewHolder method of the same name ending in 2 and returns this,
 * so calls chain, such as holder.setText(...).setVisibility(...).
 */
package com.lannevel.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.BaseViewHolder;

/**
 * The row holder of the older screens' CommonAdapter: the app's BaseViewHolder, with the setters
 * under the names those screens call.
 */
public class ViewHolder extends BaseViewHolder {

    public ViewHolder(Context context, View itemView, ViewGroup parent) {
        super(context, itemView, parent);
    }

    /**
     * Inflates with attachToRoot false, so the parent only supplies layout params and the
     * RecyclerView adds the row itself.
     */
    public static ViewHolder create(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView, parent);
    }

    /**
     * Returning this type rather than the base lets the older screens chain these names.
     */
    public ViewHolder setText(int viewId, String text) {
        setText2(viewId, text);
        return this;
    }

    public ViewHolder setTextColor(int viewId, int color) {
        setTextColor2(viewId, color);
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility) {
        setVisibility2(viewId, visibility);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        setOnClickListener2(viewId, listener);
        return this;
    }
}
