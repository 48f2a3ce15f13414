/*
 * Binds JoinGroupActivity's four display views and routes clicks on the join button to its
 * no-argument onClick. unbind clears those fields and the button listener, then marks the binding
 * as used.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class JoinGroupActivity_ViewBinding<T extends JoinGroupActivity> implements Unbinder {
  protected T target;

  private View joinView;

  public JoinGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.iv_group_head = Utils.findRequiredViewAsType(source, R.id.iv_group_head, "field 'iv_group_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_members = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'tv_members'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_join, "method 'onClick'");
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target method takes no argument.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_group_head = null;
    target.tv_name = null;
    target.tv_members = null;
    target.tv_desc = null;

    // Removing the listener stops the button from keeping a path to the activity.
    joinView.setOnClickListener(null);
    joinView = null;

    this.target = null;
  }
}
