/*
 * Connects ManageGroupActivity to its inflated layout. The constructor looks up each required view
 * in source by resource id and stores it in the matching public field of the activity. For ten
 * clickable views it also installs a listener that forwards every click to the activity's single
 * onClick(View) method. Each of those ten views is kept in a private field here so unbind can
 * remove its listener later. Construction needs the layout to already exist in source, and unbind
 * may run only once; after it, the activity's bound fields are null and none of the ten views
 * points back at it.
 */
package com.lannevel.poros.activity;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public class ManageGroupActivity_ViewBinding<T extends ManageGroupActivity> implements Unbinder {
    /**
     * The activity whose fields are filled in. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    protected T target;

    /**
     * The ten private view fields from here down match, one for one, the ten views given click
     * listeners in the constructor; they are held only so unbind can remove those listeners.
     */
    private View viewMemberCount;

    private View viewGroupName;

    private View viewGroupIcon;

    private View viewDismiss;

    private View viewManageChannel;

    private View viewManage;

    private View viewInvite;

    private View viewNotification;

    private View viewTransferGroup;

    private View viewGroupDesc;

    public ManageGroupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the given field description when the
        // id is missing from source or the view is not of the requested class. A layout change
        // that drops or retypes one of these views therefore breaks construction instead of
        // leaving a null field.
        target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
        target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
        target.tv_group_number = Utils.findRequiredViewAsType(source, R.id.tv_group_number, "field 'tv_group_number'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        target.rl_member_list = Utils.findRequiredViewAsType(source, R.id.rl_member_list, "field 'rl_member_list'", RecyclerView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // same instance is stored in the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.tv_member_count, "field 'tv_member_count' and method 'onClick'");
        target.tv_member_count = Utils.castView(view, R.id.tv_member_count, "field 'tv_member_count'", TextView.class);
        viewMemberCount = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // one that got through, then calls doClick. Every listener here calls the same
        // target.onClick, which must tell views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv_channel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rv_channel'", RecyclerView.class);
        target.tv_expand_all = Utils.findRequiredViewAsType(source, R.id.tv_expand_all, "field 'tv_expand_all'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_name, "field 'rl_group_name' and method 'onClick'");
        // rl_group_name is stored as a plain View, so no cast step is needed before assigning it.
        target.rl_group_name = view;
        viewGroupName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_group_icon, "field 'rl_group_icon' and method 'onClick'");
        target.rl_group_icon = view;
        viewGroupIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // imageView3 and imageView8 are bound with no type check, while imageView5 is checked
        // against ImageView.
        target.imageView3 = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3'");
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
        target.imageView8 = Utils.findRequiredView(source, R.id.imageView8, "field 'imageView8'");
        view = Utils.findRequiredView(source, R.id.tv_dismiss, "field 'tv_dismiss' and method 'onClick'");
        target.tv_dismiss = Utils.castView(view, R.id.tv_dismiss, "field 'tv_dismiss'", TextView.class);
        viewDismiss = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_manage_channel, "field 'tv_manage_channel' and method 'onClick'");
        target.tv_manage_channel = Utils.castView(view, R.id.tv_manage_channel, "field 'tv_manage_channel'", TextView.class);
        viewManageChannel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.head_layout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'head_layout'", CustomHeader.class);
        target.rl_manage_line = Utils.findRequiredView(source, R.id.rl_manage_line, "field 'rl_manage_line'");
        view = Utils.findRequiredView(source, R.id.rl_manage, "field 'rl_manage' and method 'onClick'");
        target.rl_manage = view;
        viewManage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tv_invite' and method 'onClick'");
        target.tv_invite = view;
        viewInvite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_notification_line = Utils.findRequiredView(source, R.id.rl_notification_line, "field 'rl_notification_line'");
        target.tv_unread_count = Utils.findRequiredViewAsType(source, R.id.tv_unread_count, "field 'tv_unread_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_notification, "field 'rl_notification' and method 'onClick'");
        target.rl_notification = view;
        viewNotification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transfer_group, "field 'tv_transfer_group' and method 'onClick'");
        target.tv_transfer_group = view;
        viewTransferGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // rl_group_desc is bound only for its click, and the activity has no field for it. unbind
        // removes its listener but has no target field to null for it.
        view = Utils.findRequiredView(source, R.id.rl_group_desc, "method 'onClick'");
        viewGroupDesc = view;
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
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After these assignments, any activity code that touches these views gets null.
        target.iv_group_head = null;
        target.tv_group_name = null;
        target.tv_group_number = null;
        target.tv_name = null;
        target.tv_desc = null;
        target.rl_member_list = null;
        target.tv_member_count = null;
        target.rv_channel = null;
        target.tv_expand_all = null;
        target.rl_group_name = null;
        target.imageView2 = null;
        target.rl_group_icon = null;
        target.imageView3 = null;
        target.imageView5 = null;
        target.imageView8 = null;
        target.tv_dismiss = null;
        target.tv_manage_channel = null;
        target.head_layout = null;
        target.rl_manage_line = null;
        target.rl_manage = null;
        target.tv_invite = null;
        target.rl_notification_line = null;
        target.tv_unread_count = null;
        target.rl_notification = null;
        target.tv_transfer_group = null;
        // Removing each listener drops the anonymous listener's captured reference to target, so
        // the views no longer keep the activity reachable.
        viewMemberCount.setOnClickListener(null);
        viewMemberCount = null;
        viewGroupName.setOnClickListener(null);
        viewGroupName = null;
        viewGroupIcon.setOnClickListener(null);
        viewGroupIcon = null;
        viewDismiss.setOnClickListener(null);
        viewDismiss = null;
        viewManageChannel.setOnClickListener(null);
        viewManageChannel = null;
        viewManage.setOnClickListener(null);
        viewManage = null;
        viewInvite.setOnClickListener(null);
        viewInvite = null;
        viewNotification.setOnClickListener(null);
        viewNotification = null;
        viewTransferGroup.setOnClickListener(null);
        viewTransferGroup = null;
        viewGroupDesc.setOnClickListener(null);
        viewGroupDesc = null;

        this.target = null;
    }
}
