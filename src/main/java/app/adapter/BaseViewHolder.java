/*
 * Row holder for BaseRecyclerAdapter: create inflates a row into a holder, and findView looks up
 * child views by id, caching each result in a SparseArray so the setter helpers, which all go
 * through findView and return the holder for chaining, repeat no lookups.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Caches child views by id so each findViewById runs once per holder; itemView is the view
 * given to the ViewHolder constructor (RecyclerView.ViewHolder.itemView).
 */
@Deprecated
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private Context context;
    private SparseArray<View> views;

    public BaseViewHolder(Context context, View itemView, ViewGroup parent) {
        super(itemView);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public static BaseViewHolder create(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false: parent only supplies layout params, and RecyclerView attaches the
        // row itself.
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(context, itemView, parent);
    }

    /**
     * 查找控件，找到后缓存起来
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // A missing id yields null, which is cached too; since get returns null either way,
            // such an id is searched again on every call.
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a view of another type than the caller expects throws ClassCastException
        // at the caller's assignment, and a missing id makes the setters below throw
        // NullPointerException.
        return (T) view;
    }

    public BaseViewHolder setText2(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }


    public BaseViewHolder setTextColor2(int viewId, int color) {
        TextView tv = findView(viewId);
        tv.setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisibility2(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }

    public BaseViewHolder setImageResource(int viewId, int resId) {
        android.widget.ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int viewId, int resId) {
        findView(viewId).setBackgroundResource(resId);
        return this;
    }

    public BaseViewHolder setOnClickListener2(int viewId, View.OnClickListener listener) {
        findView(viewId).setOnClickListener(listener);
        return this;
    }
}
