/*
 * Connects FamilyTaskActivity to its layout. The constructor assigns the tab strip, pager and both
 * header texts to the activity's public fields and sends taps on the withdraw view to the
 * activity's onClick through a debouncing listener. unbind clears the fields and the listener and
 * can run only once.
 */
package com.lannevel.poros.activity.family;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannevel.poros.R;

public class FamilyTaskActivity_ViewBinding<T extends FamilyTaskActivity>
        implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its click listener; the activity has no field for this view.
     */
    private View withdrawView;

    public FamilyTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout,
                "field 'tablayout'", SlidingTabLayout.class);
        // The activity's viewpager field is filled from the view with id container.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.container,
                "field 'viewpager'", ViewPager.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance,
                "field 'tv_balance'", TextView.class);
        target.tv_earning_today = Utils.findRequiredViewAsType(source, R.id.tv_earning_today,
                "field 'tv_earning_today'", TextView.class);
        withdrawView = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onClick'");
        withdrawView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tablayout = null;
        target.viewpager = null;
        target.tv_balance = null;
        target.tv_earning_today = null;

        withdrawView.setOnClickListener(null);
        withdrawView = null;

        this.target = null;
    }
}
