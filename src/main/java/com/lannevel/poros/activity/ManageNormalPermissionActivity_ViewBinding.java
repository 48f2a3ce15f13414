/*
 * Attaches ManageNormalPermissionActivity to its layout. Two CheckBoxes and two plain views are
 * stored in the activity's fields, and the two channel entries get listeners that call the
 * activity's onClick(View). The entries are held only in this binding, so unbind can remove their
 * listeners before clearing the fields and target.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ManageNormalPermissionActivity_ViewBinding<T extends ManageNormalPermissionActivity> implements Unbinder {
    protected T target;

    private View viewEnterChannels;

    private View viewSpeakChannels;

    public ManageNormalPermissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.cb_invite_join = Utils.findRequiredViewAsType(source, R.id.cb_invite_join, "field 'cb_invite_join'", CheckBox.class);
        target.rl_join_family = Utils.findRequiredView(source, R.id.rl_join_family, "field 'rl_join_family'");
        target.cb_join_family = Utils.findRequiredViewAsType(source, R.id.cb_join_family, "field 'cb_join_family'", CheckBox.class);
        target.vv_line = Utils.findRequiredView(source, R.id.vv_line, "field 'vv_line'");
        // tv_enter_channels and tv_speak_channels have no field in the activity. A missing id
        // still throws during construction, because the lookup is a required one.
        view = Utils.findRequiredView(source, R.id.tv_enter_channels, "method 'onClick'");
        viewEnterChannels = view;
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // that got through.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_speak_channels, "method 'onClick'");
        viewSpeakChannels = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one set target to null at its end.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.cb_invite_join = null;
        target.rl_join_family = null;
        target.cb_join_family = null;
        target.vv_line = null;
        // Removing the listeners drops their captured reference to the activity.
        viewEnterChannels.setOnClickListener(null);
        viewEnterChannels = null;
        viewSpeakChannels.setOnClickListener(null);
        viewSpeakChannels = null;

        this.target = null;
    }
}
