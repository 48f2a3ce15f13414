/*
 * Connects ChooseMemberActivity to its inflated layout. The constructor looks up each required
 * view by id, stores it in the activity's public field, and routes taps on the done and cancel
 * views to the activity's onClick through Butter Knife's debouncing listener. A required view that
 * is absent makes the lookup fail, naming the given description. unbind reverses all of this and
 * can run only once.
 */
package com.lannevel.poros.activity.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.pulltorefresh.PullToRefreshLayout;

public class ChooseMemberActivity_ViewBinding<T extends ChooseMemberActivity>
        implements Unbinder {
    /**
     * Nulled by unbind, and that null is how a second unbind call is detected.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View doneView;
    private View cancelView;

    public ChooseMemberActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.rv_members = Utils.findRequiredViewAsType(source, R.id.rv_members,
                "field 'rv_members'", RecyclerView.class);
        target.rv_search = Utils.findRequiredViewAsType(source, R.id.rv_search,
                "field 'rv_search'", RecyclerView.class);
        target.ll_search = Utils.findRequiredView(source, R.id.ll_search,
                "field 'll_search'");
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search,
                "field 'et_search'", EditText.class);
        target.rv_users = Utils.findRequiredViewAsType(source, R.id.rv_users,
                "field 'rv_users'", RecyclerView.class);
        // tv_done is both a field and a click source, so it is fetched as a plain View for the
        // listener and then cast for the field.
        doneView = Utils.findRequiredView(source, R.id.tv_done,
                "field 'tv_done' and method 'onClick'");
        target.tv_done = Utils.castView(doneView, R.id.tv_done,
                "field 'tv_done'", TextView.class);
        doneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'container'", PullToRefreshLayout.class);
        target.empty_result = Utils.findRequiredView(source, R.id.empty_result,
                "field 'empty_result'");
        // tv_cancel only takes clicks; the activity has no field for it.
        cancelView = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_members = null;
        target.rv_search = null;
        target.ll_search = null;
        target.et_search = null;
        target.rv_users = null;
        target.tv_done = null;
        target.container = null;
        target.empty_result = null;

        doneView.setOnClickListener(null);
        doneView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
