/*
 * Looks up DiscoverFragment's list, empty view and pull-to-refresh container in a root view and
 * routes the search button's click to the fragment's onClick. unbind nulls those fields, removes
 * the search listener and drops the target.
 */
package com.lannevel.poros.fragment.index;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;

public class DiscoverFragment_ViewBinding <T extends DiscoverFragment> implements Unbinder {
    protected T target;

    private View searchView;

    public DiscoverFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the requested
        // class, so a wrong layout fails here rather than later in the fragment.
        target.rv_group = Utils.findRequiredViewAsType(source, R.id.rv_group, "field 'rv_group'", RecyclerView.class);
        target.empty_view = Utils.findRequiredView(source, R.id.empty_view, "field 'empty_view'");
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", PullToRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        searchView = view;
        // The debouncing listener ignores repeat taps until the main thread re-enables it, so one
        // burst of taps opens the search screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_group = null;
        target.empty_view = null;
        target.container = null;

        // Removing the listener drops the anonymous class that holds the captured target.
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
