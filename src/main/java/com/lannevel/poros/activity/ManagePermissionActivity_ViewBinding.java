/*
 * Attaches ManagePermissionActivity to its layout. The six permission CheckBoxes are looked up by
 * id, checked against the CheckBox class, and stored in the activity's fields. The two
 * channel-choice entries get listeners that call the activity's onClick(View). Those two entries
 * are held only here, so unbind can clear their listeners; it then nulls the fields and target,
 * and a repeated call throws.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class ManagePermissionActivity_ViewBinding<T extends ManagePermissionActivity> implements Unbinder {
    protected T target;

    private View viewDelChannelChoose;

    private View viewBanUserChannelChoose;

    public ManagePermissionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a CheckBox makes construction throw, with the field
        // named in the message.
        target.cb_edit_group_info = Utils.findRequiredViewAsType(source, R.id.cb_edit_group_info, "field 'cb_edit_group_info'", CheckBox.class);
        target.cb_kick_member = Utils.findRequiredViewAsType(source, R.id.cb_kick_member, "field 'cb_kick_member'", CheckBox.class);
        target.cb_send_notification = Utils.findRequiredViewAsType(source, R.id.cb_send_notification, "field 'cb_send_notification'", CheckBox.class);
        target.cb_edit_role = Utils.findRequiredViewAsType(source, R.id.cb_edit_role, "field 'cb_edit_role'", CheckBox.class);
        target.cb_assign_role = Utils.findRequiredViewAsType(source, R.id.cb_assign_role, "field 'cb_assign_role'", CheckBox.class);
        target.cb_edit_channel = Utils.findRequiredViewAsType(source, R.id.cb_edit_channel, "field 'cb_edit_channel'", CheckBox.class);
        // tv_del_channel_choose and tv_ban_user_channel_choose have no activity field and are
        // bound only for their clicks.
        view = Utils.findRequiredView(source, R.id.tv_del_channel_choose, "method 'onClick'");
        viewDelChannelChoose = view;
        // The debouncing listener ignores further clicks until the main thread has handled the one
        // that got through, then calls target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ban_user_channel_choose, "method 'onClick'");
        viewBanUserChannelChoose = view;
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
        // Because target is nulled at the end of the first unbind, a second call throws.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.cb_edit_group_info = null;
        target.cb_kick_member = null;
        target.cb_send_notification = null;
        target.cb_edit_role = null;
        target.cb_assign_role = null;
        target.cb_edit_channel = null;
        // Clearing the listeners drops the references to the activity that the anonymous listeners
        // hold.
        viewDelChannelChoose.setOnClickListener(null);
        viewDelChannelChoose = null;
        viewBanUserChannelChoose.setOnClickListener(null);
        viewBanUserChannelChoose = null;

        this.target = null;
    }
}
