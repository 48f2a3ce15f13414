/*
 * Binds GroupActivity's views: ten activity fields are filled from the layout, and five views
 * forward their clicks to onClick. The current-channel, newest-message, channel-list and
 * manage-group views are both fields and click sources, while iv_left only gets a listener. Each
 * clickable view is also stored in a private field, so unbind can remove its listener after
 * clearing the activity's fields.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public class GroupActivity_ViewBinding<T extends GroupActivity> implements Unbinder {
  protected T target;

  private View currentChannelView;

  private View toNewestMsgView;

  private View channelListView;

  private View manageGroupView;

  private View leftView;

  /**
   * Every lookup is required, so an id missing from the layout throws during binding. The layout
   * and these fields must stay in step.
   */
  public GroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    // The view is found first and then cast, so the same object is stored in the field and also
    // receives the listener. The description string names both uses so an error message points at
    // the right one.
    view = Utils.findRequiredView(source, R.id.tv_current_channel, "field 'tv_current_channel' and method 'onClick'");
    target.tv_current_channel = Utils.castView(view, R.id.tv_current_channel, "field 'tv_current_channel'", TextView.class);
    currentChannelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // fl_group, ll_to_newest_msg and ll_header are stored as plain View with no cast.
    target.fl_group = Utils.findRequiredView(source, R.id.fl_group, "field 'fl_group'");
    view = Utils.findRequiredView(source, R.id.tv_to_newest_msg, "field 'tv_to_newest_msg' and method 'onClick'");
    target.tv_to_newest_msg = Utils.castView(view, R.id.tv_to_newest_msg, "field 'tv_to_newest_msg'", TextView.class);
    toNewestMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_to_newest_msg = Utils.findRequiredView(source, R.id.ll_to_newest_msg, "field 'll_to_newest_msg'");
    // The cast to CircleImageView fails at bind time if the layout uses another view type for this
    // id.
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_channel_list, "field 'tv_channel_list' and method 'onClick'");
    target.tv_channel_list = Utils.castView(view, R.id.tv_channel_list, "field 'tv_channel_list'", TextView.class);
    channelListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_container is cast to ViewGroup, so the activity can add or remove children through it.
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", ViewGroup.class);
    target.ll_header = Utils.findRequiredView(source, R.id.ll_header, "field 'll_header'");
    view = Utils.findRequiredView(source, R.id.iv_manage_group, "field 'iv_manage_group' and method 'onClick'");
    // Stored without a cast because the field is a plain View.
    target.iv_manage_group = view;
    manageGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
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
    // A second unbind throws rather than clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All ten fields are nulled, so the activity holds no views after unbind.
    target.tv_group_name = null;
    target.tv_current_channel = null;
    target.fl_group = null;
    target.tv_to_newest_msg = null;
    target.ll_to_newest_msg = null;
    target.iv_group_head = null;
    target.tv_channel_list = null;
    target.ll_container = null;
    target.ll_header = null;
    target.iv_manage_group = null;

    // Listeners are removed so the views no longer reference the activity through the click
    // wrappers.
    currentChannelView.setOnClickListener(null);
    currentChannelView = null;
    toNewestMsgView.setOnClickListener(null);
    toNewestMsgView = null;
    channelListView.setOnClickListener(null);
    channelListView = null;
    manageGroupView.setOnClickListener(null);
    manageGroupView = null;
    leftView.setOnClickListener(null);
    leftView = null;

    this.target = null;
  }
}
