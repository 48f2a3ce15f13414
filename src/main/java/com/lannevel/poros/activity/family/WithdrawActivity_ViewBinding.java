/*
 * Binds WithdrawActivity's two text views and its withdraw button for ButterKnife and routes the
 * debounced click to onClick. unbind clears the fields and the listener, and it may run only once.
 */
package com.lannevel.poros.activity.family;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener; the text views need no such reference.
     */
    private View viewWithdrawNow;

    public WithdrawActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_current_money = Utils.findRequiredViewAsType(source, R.id.tv_current_money, "field 'tv_current_money'", TextView.class);
        target.tv_current_coin = Utils.findRequiredViewAsType(source, R.id.tv_current_coin, "field 'tv_current_coin'", TextView.class);
        // Throws when the layout has no tv_withdraw_now view.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_now, "method 'onClick'");
        viewWithdrawNow = view;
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
        // Throws on a second unbind, after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_current_money = null;
        target.tv_current_coin = null;

        viewWithdrawNow.setOnClickListener(null);
        viewWithdrawNow = null;

        this.target = null;
    }
}
