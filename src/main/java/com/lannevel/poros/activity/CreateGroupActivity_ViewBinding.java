/*
 * Butter Knife binder for CreateGroupActivity. The constructor assigns nine view fields. For the
 * icon and the create button it stores the view in the activity field and also attaches a
 * debounced listener that calls the activity's onClick. unbind clears every field, then removes
 * the two listeners, and throws IllegalStateException if called a second time.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;
import com.netease.nim.uikit.common.ui.imageview.CircleImageView;

public class CreateGroupActivity_ViewBinding<T extends CreateGroupActivity> implements Unbinder {
  protected T target;

  private View ivAddIconView;

  private View tvCreateGroupView;

  public CreateGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.group_public = Utils.findRequiredViewAsType(source, R.id.group_public, "field 'group_public'", RadioButton.class);
    target.group_private = Utils.findRequiredViewAsType(source, R.id.group_private, "field 'group_private'", RadioButton.class);
    target.group_family = Utils.findRequiredViewAsType(source, R.id.group_family, "field 'group_family'", RadioButton.class);
    target.rg_group = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rg_group'", RadioGroup.class);
    target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    View view;
    // Looked up as a plain View first, so one reference serves as both the cast field and the
    // listener holder.
    view = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'iv_add_icon' and method 'onClick'");
    // castView throws, naming field iv_add_icon, if the view is not a CircleImageView.
    target.iv_add_icon = Utils.castView(view, R.id.iv_add_icon, "field 'iv_add_icon'", CircleImageView.class);
    ivAddIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create_group, "field 'tv_create_group' and method 'onClick'");
    // tv_create_group is declared as View, so it is assigned without a cast.
    target.tv_create_group = view;
    tvCreateGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_desc_count = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tv_desc_count'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.group_public = null;
    target.group_private = null;
    target.group_family = null;
    target.rg_group = null;
    target.et_group_desc = null;
    target.et_group_name = null;
    target.iv_add_icon = null;
    target.tv_create_group = null;
    target.tv_desc_count = null;

    // Listeners are removed through the saved views because the activity fields were nulled above.
    ivAddIconView.setOnClickListener(null);
    ivAddIconView = null;
    tvCreateGroupView.setOnClickListener(null);
    tvCreateGroupView = null;

    // Clearing target is what makes a second unbind call throw.
    this.target = null;
  }
}
