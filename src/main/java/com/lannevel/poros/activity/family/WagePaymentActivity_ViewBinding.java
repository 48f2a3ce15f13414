/*
 * Wires WagePaymentActivity's views for ButterKnife. The constructor finds the five display views
 * and the two clickable views in the inflated layout and stores them in the activity's fields.
 * Both clicks are routed to onClick. unbind reverses each step, so the activity must not use those
 * fields afterwards.
 */
package com.lannevel.poros.activity.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class WagePaymentActivity_ViewBinding<T extends WagePaymentActivity> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind can remove the listeners set in the constructor.
     */
    private View viewWithdrawNow;
    private View viewPrecent;

    public WagePaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has another
        // type, so the layout and the fields must stay in step.
        target.tv_current_coin = Utils.findRequiredViewAsType(source, R.id.tv_current_coin, "field 'tv_current_coin'", TextView.class);
        target.tv_precent = Utils.findRequiredViewAsType(source, R.id.tv_precent, "field 'tv_precent'", TextView.class);
        target.tv_mine_coin = Utils.findRequiredViewAsType(source, R.id.tv_mine_coin, "field 'tv_mine_coin'", TextView.class);
        target.tv_salary_coin = Utils.findRequiredViewAsType(source, R.id.tv_salary_coin, "field 'tv_salary_coin'", TextView.class);
        target.iv_wage = Utils.findRequiredViewAsType(source, R.id.iv_wage, "field 'iv_wage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "method 'onClick'");
        viewWithdrawNow = view;
        // A debounced listener, so a burst of rapid taps does not open a dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_precent, "method 'onClick'");
        viewPrecent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onClick(source);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_current_coin = null;
        target.tv_precent = null;
        target.tv_mine_coin = null;
        target.tv_salary_coin = null;
        target.iv_wage = null;

        viewWithdrawNow.setOnClickListener(null);
        viewWithdrawNow = null;
        viewPrecent.setOnClickListener(null);
        viewPrecent = null;

        this.target = null;
    }
}
