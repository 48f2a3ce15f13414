/*
 * Looks up RevenueRankFragment's list and placeholder views in a root view and assigns them to the
 * fragment's public fields; unbind clears both. A missing view, or one of the wrong type, makes
 * the lookup throw during construction.
 */
package com.lannevel.poros.fragment.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

/**
 *
 * Description: 收益排行榜
 */
public class RevenueRankFragment_ViewBinding<T extends RevenueRankFragment> implements Unbinder {
    protected T target;

    public RevenueRankFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: it nulls target at the end, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerView = null;
        target.empty_view = null;

        this.target = null;
    }
}
