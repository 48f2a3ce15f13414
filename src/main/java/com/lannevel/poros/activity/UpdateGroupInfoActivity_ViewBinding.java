/*
 * Binds UpdateGroupInfoActivity's two text inputs and two labels from the given root view, and
 * routes taps on the save and back views to the activity's single onClick. The constructor must
 * run before the activity reads those fields. unbind reverses the binding once, clearing the
 * fields and listeners; a second call throws because target is already null.
 */
package com.lannevel.poros.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannevel.poros.R;

public class UpdateGroupInfoActivity_ViewBinding<T extends UpdateGroupInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the save view; backView serves the same
   * purpose for the back view.
   */
  private View saveView;

  private View backView;

  public UpdateGroupInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_group_desc = Utils.findRequiredViewAsType(source, R.id.et_group_desc, "field 'et_group_desc'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_type_title = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tv_type_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    saveView = view;
    // A DebouncingOnClickListener ignores a click that arrives before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    backView = view;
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
    // target doubles as the bound flag: it is non-null from construction until the end of the
    // first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_group_desc = null;
    target.tv_title = null;
    target.tv_type_title = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so the null check above can catch a repeated unbind.
    this.target = null;
  }
}
