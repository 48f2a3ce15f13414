/*
 * Fills FamilyProfitActivity's three public view fields by looking them up in the layout by id,
 * without wiring any clicks. unbind clears the fields and can run only once.
 */
package com.lannevel.poros.activity.family;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class FamilyProfitActivity_ViewBinding<T extends FamilyProfitActivity>
        implements Unbinder {
    /**
     * Nulled by unbind, which then throws IllegalStateException on any further call.
     */
    protected T target;

    public FamilyProfitActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.rv_date_profit = Utils.findRequiredViewAsType(source, R.id.rv_date_profit,
                "field 'rv_date_profit'", RecyclerView.class);
        target.tv_today_profit = Utils.findRequiredViewAsType(source, R.id.tv_today_profit,
                "field 'tv_today_profit'", TextView.class);
        target.tv_phase_total_profit = Utils.findRequiredViewAsType(source, R.id.tv_phase_total_profit,
                "field 'tv_phase_total_profit'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rv_date_profit = null;
        target.tv_today_profit = null;
        target.tv_phase_total_profit = null;

        this.target = null;
    }
}
